// Stand-in for the ad SDK, which is not in this source: plain placeholder ads, see README.
package com.qq.e.comm.util;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.TextView;

/**
 * What the stand-in ads share: an ad loads when a network is up and the position id is set.
 */
public final class AdLoader {
    private AdLoader() {
    }

    /** Returns null when an ad can load, else why not. */
    public static AdError check(Context context, String posId) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return new AdError(4011, "no network");
        }
        if (posId == null || posId.isEmpty()) {
            return new AdError(4001, "no position id");
        }
        return null;
    }

    /** The placeholder an ad shows: a solid block with the word AD. */
    public static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextSize(32);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x1E, 0x60, 0xC0));
        view.setGravity(Gravity.CENTER);
        view.setMinimumHeight(150);
        return view;
    }
}
