/*
 * Reads the switch URL from resources through a static Context, so Init must run before setKaiguan
 * or the getString call throws a NullPointerException. setKaiguan passes that URL to
 * FirstActivity.get and writes its answer into the shared Constants.isCanShowAd flag, which later
 * screens read.
 */
package com.mitalia;

import android.content.Context;

import com.renrato.sctxj.R;
import com.renriza.monstertruck.FirstActivity;

/**
 * Start-up helpers for FirstActivity.
 */
public class Tool {
    private static Context mContext;

    public static void Init(Context context) {
        mContext = context;
    }

    /**
     * Blocking: asks the switch server whether ads are on. "1" turns them on, "0" off; any other
     * answer, or none, leaves Constants.isCanShowAd as it is.
     */
    public static void setKaiguan() {
        String answer = FirstActivity.get(mContext.getString(R.string.kaiguan_url));
        if ("1".equals(answer)) {
            Constants.isCanShowAd = true;
        } else if ("0".equals(answer)) {
            Constants.isCanShowAd = false;
        }
    }
}
