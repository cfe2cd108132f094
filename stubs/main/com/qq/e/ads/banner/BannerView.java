// Stand-in for the ad SDK, which is not in this source: plain placeholder ads, see README.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.AdLoader;

/**
 * A banner slot; once an ad loads it holds the placeholder.
 */
public class BannerView extends FrameLayout {
    private final String posId;
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        this.posId = posId;
    }

    /** Seconds between refreshes; the placeholder never changes, so it is not kept. */
    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    /**
     * Here the placeholder is added and onADReceiv fires before loadAD returns; the SDK's own
     * banner fetches its ad over the network and reports it later.
     */
    public void loadAD() {
        AdError error = AdLoader.check(getContext(), posId);
        if (error != null) {
            listener.onNoAD(error);
            return;
        }
        removeAllViews();
        addView(AdLoader.placeholder(getContext()));
        listener.onADReceiv();
    }
}
