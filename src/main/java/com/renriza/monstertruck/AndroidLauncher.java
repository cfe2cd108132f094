/*
 * The game activity. It hosts the libGDX Main inside the layout's app container and implements
 * InterfaceListener, so game code can reach AdManager for ads, toasts, level tracking and GameInfo
 * strings. onCreate builds Main, adds its view through runOnUiThread and then calls AdManager.init
 * with this activity. Most callbacks either forward to the AdManager singleton or do nothing.
 */
package com.renriza.monstertruck;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidInput;
import com.renriza.InterfaceListener;
import com.renriza.Main;
import com.mitalia.AdFollowType;
import com.mitalia.AdListener;
import com.mitalia.AdManager;
import com.mitalia.Constants;
import com.mitalia.Core_AdListener;
import com.renrato.sctxj.R;

public class AndroidLauncher extends AndroidApplication implements InterfaceListener {
	int score = 0;
	boolean showLeaderboard;
	AndroidInput input = null;
	Main app;
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Main receives the ad flag's value at construction.
		app = new Main(this, Constants.isCanShowAd);//启动游戏
		// onCreate already runs on the UI thread, so runOnUiThread executes this block at once,
		// before AdManager.init.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
				//下面这句话是隐藏底部栏
				config.useImmersiveMode = true;
				((ViewGroup) findViewById(R.id.app)).addView(initializeForView(app,config));


			}
		});

		// init needs this Activity to add the banner on top of the game view.
		AdManager.getInstance().init(this);
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Ad_Interstitial_Resume reaches an empty case, or no branch at all when ads are off, so
		// this call shows nothing and never calls the listener.
		AdManager.getInstance().showAd(AdFollowType.Ad_Interstitial_Resume, new AdListener() {
			@Override
			public void AdSucceed() {

			}

			@Override
			public void AdFailed() {

			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the whole process, so static state such as Constants.isJump starts fresh on the
		// next launch.
		System.exit(0);
	}

	void log(Object o) {
		Log.d("@", String.valueOf(o));
	}

	@Override
	public void signIn() {
	}

	@Override
	public void signOut() {
	}

	@Override
	public void showLeaders() {
	}

	@Override
	public void admobInterstitial() {
	}

	@Override
	public void saveScore(int score) {
		this.score = score;
	}


	/**
	 * 展示广告
	 * @param adIndex
	 */
	@Override
	public void showAd(int adIndex, Core_AdListener adListener) {
		// Adapts the game's Core_AdListener to an AdListener, and tolerates a null listener from
		// the game.
		AdManager.getInstance().showAd(adIndex, new AdListener() {
			@Override
			public void AdSucceed() {

				if (adListener != null) {
					adListener.AdSucceed();
				}

			}

			@Override
			public void AdFailed() {

				if (adListener != null) {
					adListener.AdFailed();
				}

			}
		});
	}
	@Override
	public void followLevel(String paramStr) {
		AdManager.getInstance().followLevel(paramStr);
	}
	/**
	 * 显示Toast信息
	 * @param msg
	 */
	@Override
	public void showMeassage(final String msg) {
		AdManager.getInstance().showMessage(msg);
	}

	@Override
	public String getPasswordString() {
		return AdManager.getInstance().getPassword();
	}

	@Override
	public String getSignString() {
		return AdManager.getInstance().getSign();
	}

	@Override
	public String getPackageString() {
		return AdManager.getInstance().getPackageString();
	}

	@Override
	public String getFileString() {
		return AdManager.getInstance().getFileS();
	}

	@Override
	public String getYuHuoString() {
		return AdManager.getInstance().getYuHuo();
	}
}
