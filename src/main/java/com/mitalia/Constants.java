/*
 * Ad SDK ids and position ids, read by AdManager when it builds banners and interstitials, plus
 * two mutable static flags shared across the activities.
 */
package com.mitalia;

/**
 * 应用程序常量
 */
public class Constants {
    public static final String APP_ID = "YOUR_APP_ID";//由腾讯分配的appid
    public static final String APP_KEY = "YOUR_APP_KEY";//由腾讯分配的AppKey
    public static final String APP_NAME = "赛车探险记";//应用名
    public static final String AD_APP_ID = "YOUR_APP_ID";//广告的AppID
    public static final String AD_APP_KEY = "YOUR_AD_APP_KEY";//广告的AppKey
    public static final String APP_Secret = "YOUR_APP_SECRET";//密钥

    public static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    public static final String INTERSTITIAL_POS_ID_PAUSE = "YOUR_INTERSTITIAL_POS_ID_PAUSE";//暂停插页广告
    public static final String INTERSTITIAL_POS_ID_EXIT = "YOUR_INTERSTITIAL_POS_ID_EXIT";//退出插页广告
    public static final String INTERSTITIAL_POS_ID_GIFT = "YOUR_INTERSTITIAL_POS_ID_GIFT";//领取礼品插页广告
    public static final String INTERSTITIAL_POS_ID_FINISH = "YOUR_INTERSTITIAL_POS_ID_FINISH";//完成一关插页广告
    public static final String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";//开屏广告

    /**
     * FirstActivity reads this flag to choose the next screen, AndroidLauncher passes it to Main,
     * and AdManager copies it in init.
     */
    public static boolean isCanShowAd = true;
    /**
     * Set to true by whichever FirstActivity jump method runs first, which makes any later jump in
     * the same process do nothing.
     */
    public static boolean isJump = false;
}
