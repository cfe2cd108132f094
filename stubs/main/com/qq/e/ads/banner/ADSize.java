// Stand-in for the ad SDK, which is not in this source: plain placeholder ads, see README.
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
