// Stand-in for the ad SDK, which is not in this source: plain placeholder ads, see README.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.AdLoader;

/**
 * A pop-up ad: loadAD answers on the main thread; show opens the placeholder, which the user can
 * click, and a close button.
 */
public class InterstitialAD {
    private final Activity activity;
    private final String posId;
    private InterstitialADListener listener;
    private Dialog dialog;

    /**
     * The appId argument is ignored here, while the real SDK uses it to identify the app.
     */
    public InterstitialAD(Activity activity, String appId, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void setADListener(InterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Whether an ad arrives rests only on AdLoader's local network and position-id
                // check; the real SDK requests ads from its servers.
                AdError error = AdLoader.check(activity, posId);
                if (error != null) {
                    listener.onNoAD(error);
                } else {
                    listener.onADReceive();
                }
            }
        });
    }

    public void show() {
        View ad = AdLoader.placeholder(activity);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupWindow();
                listener.onADClosed();
            }
        });
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(ad);
        layout.addView(close);
        dialog = new Dialog(activity);
        dialog.setContentView(layout);
        dialog.show();
        listener.onADOpened();
        listener.onADExposure();
    }

    public void closePopupWindow() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void destroy() {
        closePopupWindow();
    }
}
