/*
 * Integer codes that callers pass to AdManager.showAd to pick an ad or an action. The codes run
 * from 0 to 24, and each value is used once. showAd acts on only a few of them (pause, finish,
 * exit, and the two video codes); the rest reach empty cases.
 */
package com.mitalia;

public class AdFollowType {

    public static final int Ad_Video_Game_Reset = 0;//重置游戏
    public static final int Ad_Interstitial_Main = 1;
    public static final int Ad_Interstitial_Main_Sound = 2;
    public static final int Ad_Interstitial_SelectLevel = 3;//选关播出插页广告
    public static final int Ad_Interstitial_GameRestart = 4;//游戏暂停重新开始广告
    public static final int Ad_Interstitial_GameFinish = 5;
    public static final int Ad_Interstitial_GamePause = 6;
    public static final int Ad_Interstitial_Resume = 7;
    public static final int Ad_Banner_Main = 8;//主页banner广告
    public static final int Ad_Banner_Game = 9;//游戏广告
    public static final int Ad_Banner_Hide = 10;
    public static final int MoreGame = 11;
    public static final int Rate = 12;
    public static final int Ad_Video_Level_Select = 13;//插页视频广告
    public static final int Ad_Video_Game = 14;//关卡的插页视频广告
    public static final int Ad_Video_Main = 15;//主页的插页视频广告
    public static final int Fb_GameOver = 16;//GameOver界面：Facebook广告
    public static final int Fb_Main = 17;//Main界面：Facebook广告
    public static final int Fb_Game = 18;//关卡内：Facebook广告
    public static final int Wa_GameOver = 19;
    public static final int Wa_Main = 20;
    public static final int Wa_Game = 21;
    public static final int Main_Shop_BuyCoin = 22;//商店购买金币
    public static final int Main_Shop_BuyCar = 23;//商店购买车
    public static final int Main_Exit = 24;//退出游戏
    /**
     * This is a string prefix, not a code, and showAd never switches on it.
     */
    public static final String startLevel = "Start_Level_";
}
