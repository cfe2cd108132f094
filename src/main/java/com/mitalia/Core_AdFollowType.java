/*
 * Integer codes for ad placements, share targets and menu actions, plus one string prefix; each
 * int is distinct, and together they cover 0 to 24 with no gaps.
 */
package com.mitalia;

public class Core_AdFollowType {

	/**
	 * Hiding the banner uses 10, which sits between the banner show codes 8 and 9 and the download
	 * codes 11 and 12.
	 */
	public static final int Ad_Banner_Hide = 10 ;//隐藏banner广告
	

	//插页广告
	public static final int Ad_Interstitial_Main = 1 ; //主插页
	public static final int Ad_Interstitial_Main_Sound = 2 ; //主插页声音打开时广告
	public static final int Ad_Interstitial_SelectLevel = 3 ;//选择关卡广告完成跳转
	public static final int Ad_Interstitial_GameRestart = 4 ;//游戏重新开始开始广告
	public static final int Ad_Interstitial_GameFinish = 5 ;//游戏通关
	public static final int Ad_Interstitial_GamePause = 6 ;//游戏暂停
	public static final int Ad_Interstitial_Resume = 7 ;//游戏重新恢复 	
	//Banner广告
	public static final int Ad_Banner_Main = 8 ;//显示banner 主页面
	public static final int Ad_Banner_Game = 9 ;//显示banner 游戏页面
	//点击下载
	public static final int MoreGame = 11;//更多游戏
	public static final int Rate = 12;//评价

	// 视频广告
	public static final int Ad_Video_Level_Select = 13 ; //选关视频广告
	public static final int Ad_Video_Game = 14; // 游戏页面视频广告
	public static final int Ad_Video_Main = 15; // 主页面视频广告
	/**
	 * Zero is a real action code here, not an empty value.
	 */
	public static final int Ad_Video_Game_Reset = 0; //游戏页面失败，重新开始
	
	//分享内容
	public static final String startLevel = "Start_Level_";

	/**
	 * The Fb and Wa groups each cover the game-over, main and game pages in that order, as 16 to
	 * 18 and 19 to 21.
	 */
	public static final int Fb_GameOver = 16 ;//分享关卡
	public static final int Fb_Main = 17 ;//分享关卡
	public static final int Fb_Game = 18 ;//分享关卡

	public static final int Wa_GameOver = 19 ;
	public static final int Wa_Main = 20 ;
	public static final int Wa_Game = 21 ;


	public static final int Main_Shop_BuyCoin = 22;
	public static final int Main_Shop_BuyCar = 23;
	public static final int Main_Exit = 24;
	

	
}
