/*
 * A lazily created singleton that owns the app's ad views. After init receives the Activity, it
 * adds a banner at the bottom centre of the screen that becomes visible five seconds later. It
 * also maps AdFollowType codes onto four interstitial slots. showAd stores the caller's listener
 * and filters on the flag that init copies from Constants. For the pause, finish, gift and exit
 * codes, it posts work to the UI thread that rebuilds the slot's InterstitialAD, attaches a
 * listener and loads it; the ad shows itself once it is received. init must run before showAd or
 * showMessage, because both use the stored Activity.
 */
package com.mitalia;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.Timer;
import java.util.TimerTask;

public class AdManager {
    private Activity mAct;
    /**
     * The shared instance, which getInstance creates on its first call.
     */
    private static AdManager mAdManager;
    BannerView mBannerView;
    /**
     * The last code passed to showAd.
     */
    private int mAdIndex = 0;
    public boolean isPaying = false;
    /**
     * One slot per interstitial index from AD_PAUSE to AD_GIFT (0 to 3). getIADByIndex replaces
     * the slot's object on every show.
     */
    InterstitialAD[] mInterstitialAD = new InterstitialAD[4];
    /**
     * The listener from the most recent showAd call. Callbacks from every slot report to this
     * field, so a newer showAd call redirects the reports of an ad that is still open.
     */
    AdListener mAdListener;

    /**
     * Slot indexes into mInterstitialAD and keys for getPosIdByIndex. They are separate from the
     * AdFollowType codes, which showAd translates into these.
     */
    private final int AD_PAUSE = 0;
    private final int AD_FINISH = 1;
    private final int AD_EXIT = 2;
    private final int AD_GIFT = 3;

    /**
     * Stays false until init copies Constants.isCanShowAd. Later changes to the Constants flag do
     * not reach this copy.
     */
    private boolean isCanShowAd = false;

    public static AdManager getInstance(){
        if(mAdManager == null){
            mAdManager = new AdManager();
        }
        return mAdManager;
    }
    /**
     * Stores the Activity that every later view, toast and network check uses. The banner is built
     * only when ads are enabled.
     */
    public void init(Activity act) {
        mAct = act;



        Log.i("AdManager","AdManager.init");
        isCanShowAd = Constants.isCanShowAd;
        if( isCanShowAd){
            initBanner();
        }

    }

    /**
     * 展示小条广告
     */
    private void initBanner(){//初始化banner广告

        // Uses the ad app id and the banner position id from Constants. The banner refreshes every
        // 30 seconds.
        mBannerView = new BannerView(mAct, ADSize.BANNER, Constants.AD_APP_ID, Constants.BANNER_POS_ID);
        mBannerView.setRefresh(30); //设置刷新频率
        mBannerView.setADListener(new AbstractBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                Log.i("AD_DEMO", String.format("Banner onNoAD，eCode = %d, eMsg = %s", error.getErrorCode(),
                        error.getErrorMsg()));
            }
            @Override
            public void onADReceiv() {
                Log.i("AD_DEMO", "ONBannerReceive");
            }
        });



        if (mBannerView != null) {

            DisplayMetrics dm = new DisplayMetrics();
            //获取WindowManager
            WindowManager wm = (WindowManager) mAct.getSystemService(mAct.WINDOW_SERVICE);
            //获取屏幕宽高
            wm.getDefaultDisplay().getMetrics(dm);

            //设置RelativeLayout的布局属性
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (360 * dm.density), RelativeLayout.LayoutParams.WRAP_CONTENT);
            //相对于父类,设置view底部居中
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);


            // UNSPECIFIED specs let the view report its own size. Before an ad arrives that size
            // can be zero, so fallbacks of 50dp high and 360dp wide follow.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            //这句就是调用上面的方法进行计算
            mBannerView.measure(w, h);
            //取得高度
            int height = mBannerView.getMeasuredHeight();
            //取得宽度
            int width = mBannerView.getMeasuredWidth();
            if(height == 0){
                height = (int)(50 * dm.density);
            }
            if(width == 0){
                width = (int)(360 * dm.density);
            }

            // Example: a 1080x1920 px screen at density 3 with a zero measurement gives width 1080
            // and height 150. X is then 540 - 540 = 0 and Y is 1920 - 150 = 1770, which puts the
            // banner flush with the bottom edge.
            mBannerView.setX((dm.widthPixels / 2) - (width/2));
            mBannerView.setY(dm.heightPixels-height);


            // The banner is added hidden so it can load before it appears. The timer task below
            // makes it visible.
            mBannerView.setVisibility(View.GONE);
            mAct.addContentView(mBannerView, layoutParams); // 需要设置 Banner条 的 布局参数
            mBannerView.loadAD();
        }

        // A one-shot timer. After 5000 ms the task cancels its timer, then on the UI thread (the
        // timer thread must not touch views) it measures again, because the loaded ad may now have
        // a real size, repositions the banner the same way and shows it.
        final Timer timer = new Timer();
        TimerTask task= new TimerTask()
        {
            @Override
            public void run() {
                timer.cancel();
                mAct.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBannerView.setRefresh(30); //设置刷新频率

                        DisplayMetrics dm = new DisplayMetrics();
                        //获取WindowManager
                        WindowManager wm = (WindowManager) mAct.getSystemService(mAct.WINDOW_SERVICE);
                        //获取屏幕宽高
                        wm.getDefaultDisplay().getMetrics(dm);

                        int w = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);
                        int h = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);
                        //这句就是调用上面的方法进行计算
                        mBannerView.measure(w, h);
                        //取得高度
                        int height = mBannerView.getMeasuredHeight();
                        //取得宽度
                        int width = mBannerView.getMeasuredWidth();
                        if(height == 0){
                            height = (int)(50 * dm.density);
                        }
                        if(width == 0){
                            width = (int)(360 * dm.density);
                        }

                        mBannerView.setX(0);
                        mBannerView.setX((dm.widthPixels / 2) - (width/2));
                        mBannerView.setY(dm.heightPixels-height);
                        mBannerView.setVisibility(View.VISIBLE);
                    }
                });
            }
        };
        timer.schedule(task, 5000);
    }


    /**
     * 初始化插页广告
     * @param index
     * @return
     */
    private InterstitialAD getIADByIndex(final int index) {

        // index must be 0 to 3. Any other value fails at the array access below.
        String posId = getPosIdByIndex(index);

        // Any ad already in the slot is closed and destroyed first, so each call yields a new
        // InterstitialAD that has not loaded yet.
        if( mInterstitialAD[index] != null) {
            mInterstitialAD[index].closePopupWindow(); //如果广告打开中，可通过该方法关闭广告
            mInterstitialAD[index].destroy();
            mInterstitialAD[index] = null;
        }
        if( mInterstitialAD[index] == null) {
            mInterstitialAD[index] = new InterstitialAD(mAct, Constants.AD_APP_ID, posId);
        }

        return mInterstitialAD[index];
    }


    /**
     * 通过下标显示插页广告
     * @param index
     */
    private void showInterstitialADByIndex(final int index){

        getIADByIndex(index);
        if(mInterstitialAD[index] == null && index == AD_GIFT){
            showMessage("广告还没准备好，请稍后再试");
        }else {
            // The listener captures index, so each callback branches on which slot it belongs to.
            mInterstitialAD[index].setADListener(new InterstitialADListener() {
                @Override
                public void onNoAD(AdError error) {
                    // When no ad is available, the gift slot asks the user to retry later, and the
                    // exit slot goes straight on to exit so quitting still proceeds.
                    if (index == AD_GIFT)
                        showMessage("广告还没准备好，请稍后再试");
                    if (index == AD_EXIT)
                        doExit(mAdListener);
                }
                @Override
                public void onADReceive() {
                    // Loading is asynchronous. Showing happens here once the ad arrives, so every
                    // successful load is displayed immediately.
                    mInterstitialAD[index].show();

                }
                @Override
                public void onADOpened() {
                    if (index == AD_GIFT)
                        showMessage("亲，点击广告可以获取500金币哦");
                    // For the exit slot, doExit runs 1.5 seconds after the ad opens. It runs on
                    // the timer's thread, not the UI thread.
                    if (index == AD_EXIT) {
                        final Timer timer = new Timer();
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                timer.cancel();
                                doExit(mAdListener);
                            }
                        };
                        timer.schedule(task, 1500);
                    }
                }

                @Override
                public void onADExposure() {

                }

                @Override
                public void onADClicked() {
                    {
                        // The reward goes only to the gift slot, and only if a network is
                        // available at the time of the click. AdSucceed goes to mAdListener,
                        // meaning the listener from the latest showAd call.
                        if (isNetworkConnected(mAct) ) {
                            if (index == AD_GIFT) {
                                mAdListener.AdSucceed();
                                showMessage("获得500金币");
                            }
                        }else {
                            showMessage("请先连接网络哦");
                        }
                    }
                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onADClosed() {
                    // Closing the exit ad also leads to doExit.
                    if(index == AD_EXIT){
                        doExit(mAdListener);
                    }
                }
            });
            // This starts the chain: receive, then show, then the open, click and close callbacks
            // above.
            mInterstitialAD[index].loadAD();//调用load后广告并不会立即回来，等广告回来以后会回调ADReceive方法，届时可以调用show
        }
    }
    /**
     * Maps slots 0 to 3 to their position ids in Constants. Any other index returns the empty
     * string.
     */
    private String getPosIdByIndex(final int index){
        String posId = "";
        switch (index){
            case AD_PAUSE:
                posId = Constants.INTERSTITIAL_POS_ID_PAUSE;
                break;
            case AD_FINISH:
                posId = Constants.INTERSTITIAL_POS_ID_FINISH;
                break;
            case AD_EXIT:
                posId = Constants.INTERSTITIAL_POS_ID_EXIT;
                break;
            case AD_GIFT:
                posId = Constants.INTERSTITIAL_POS_ID_GIFT;
                break;
        }
        return posId;
    }
    /**
     * 显示广告
     * @param index
     * @param adListener
     * @return
     */
    public boolean showAd(final int index, final AdListener adListener) {
        // The listener is stored before filtering, so it also becomes the target for callbacks of
        // any interstitial that is still open.
        mAdIndex = index;
        mAdListener = adListener;


        boolean isSucc = true;
        // The disabled path. Every code except the two shop codes lands here. The video codes show
        // a retry toast, Main_Exit calls AdSucceed immediately through doExit, and the call
        // returns false. The shop codes fall through to the switch, where their cases do nothing.
        if (!isCanShowAd && index != AdFollowType.Main_Shop_BuyCar && index != AdFollowType.Main_Shop_BuyCoin) {
            if (index == AdFollowType.Ad_Video_Game || index == AdFollowType.Ad_Video_Main) {
                showMessage("广告还没准备好，请稍后再试...");
            }
            if (index == AdFollowType.Main_Exit)
                doExit(adListener);
            isSucc = false;
        } else {
            // The enabled path returns true for every code, including codes whose case is empty.
            // true means the code was accepted, not that an ad was shown.
            switch (index) {
                case AdFollowType.MoreGame:
                    break;
                case AdFollowType.Ad_Banner_Game:
                    break;
                case AdFollowType.Ad_Banner_Main:
                    break;
                case AdFollowType.Ad_Interstitial_Main:
                    break;
                case AdFollowType.Ad_Interstitial_Main_Sound:
                    break;
                case AdFollowType.Ad_Interstitial_SelectLevel:
                    break;
                case AdFollowType.Ad_Interstitial_GameRestart:
                    break;
                // Interstitial work is posted so the ad is built on the UI thread, whatever thread
                // calls showAd.
                case AdFollowType.Ad_Interstitial_GameFinish://通关插页广告
                    mAct.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showInterstitialADByIndex(AD_FINISH);
                        }
                    });
                    break;
                case AdFollowType.Ad_Interstitial_GamePause:
                    mAct.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showInterstitialADByIndex(AD_PAUSE);
                        }
                    });
                    break;
                case AdFollowType.Ad_Video_Game_Reset:
                    break;
                case AdFollowType.Rate:
                    break;
                // Both video codes use the gift slot. The network check comes first, so a user who
                // is offline gets a toast instead of a load.
                case AdFollowType.Ad_Video_Game:
                    if (isNetworkConnected(mAct)) {
                        mAct.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showInterstitialADByIndex(AD_GIFT);
                            }
                        });
                    } else {
                        showMessage("请先连接网络...");
                    }
                    break;
                case AdFollowType.Ad_Video_Main:
                    if (isNetworkConnected(mAct)) {
                        mAct.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showInterstitialADByIndex(AD_GIFT);
                            }
                        });
                    } else {
                        showMessage("请先连接网络...");
                    }
                    break;
                case AdFollowType.Ad_Banner_Hide:
                    break;
                case AdFollowType.Ad_Interstitial_Resume:
                    break;
                case AdFollowType.Ad_Video_Level_Select:
                    break;
                case AdFollowType.Main_Shop_BuyCoin:
                    break;
                case AdFollowType.Main_Shop_BuyCar:
                    break;
                // When offline, exit skips the ad and calls AdSucceed directly.
                case AdFollowType.Main_Exit:
                    if (isNetworkConnected(mAct)) {
                        mAct.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showInterstitialADByIndex(AD_EXIT);
                            }
                        });
                    } else {
                        doExit(adListener);
                    }
                    break;
                default:
                    break;
            }
        }
        return isSucc;
    }

    public void followLevel(String s) {
    }

    /**
     * Only success shows "+500K". Failure does nothing, and _msg is ignored.
     */
    public void AdResult(boolean isSucc, String _msg){
        if(isSucc){
            showMessage("+"+"500K");
        }
    }
    /**
     * Safe to call from any thread, because the toast is posted to the UI thread. It needs init to
     * have set mAct.
     */
    public void showMessage(final String msg){
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mAct, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
    public void doPay(final int index, final AdListener adListener){



    }
    /**
     * "Exit" here only means calling AdSucceed; what follows is up to the caller. adListener must
     * not be null.
     */
    private void doExit(final AdListener adListener){
        adListener.AdSucceed();
    }

    /**
     * Returns 100 for both shop codes and 0 for any other code.
     */
    private int getAmountByIndex(int index){
        int amount = 0;
        switch (index){
            case AdFollowType.Main_Shop_BuyCoin:
                amount = 100;
                break;
            case AdFollowType.Main_Shop_BuyCar:
                amount = 100;
                break;
        }
        return amount;
    }
    /**
     * Returns the display names "5000 coins" and "500 coins + sports car" for the two shop codes,
     * and the empty string otherwise.
     */
    private String getNameByIndex(int index){
        String name = "";
        switch (index){
            case AdFollowType.Main_Shop_BuyCoin:
                name = "5000金币";
                break;
            case AdFollowType.Main_Shop_BuyCar:
                name = "500金币+跑车";
                break;
        }
        return name;
    }
    private String getDescByIndex(int index){
        String desc = "";
        switch (index){
            case AdFollowType.Main_Shop_BuyCoin:
                desc = "金币购买";
                break;
            case AdFollowType.Main_Shop_BuyCar:
                desc = "超值礼包";
                break;
        }
        return desc;
    }

    /**
     * Thin pass-throughs to GameInfo, so AndroidLauncher reaches it through this singleton.
     */
    public String getPassword(){
        return GameInfo.getPasswordString();
    }

    public String getFileS(){
        return GameInfo.getFileString();
    }

    public String getPackageString(){
        return GameInfo.getPackageString();
    }

    public String getSign(){
        return GameInfo.getSignString();
    }

    public String getYuHuo(){
        return GameInfo.getYuHuoString();
    }

    /**
     * Returns false for a null context or when there is no active network. Otherwise it returns
     * the active network's isAvailable.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

}
