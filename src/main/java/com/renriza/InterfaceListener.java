/*
 * AndroidLauncher implements these calls for the game; the tests drive showAd, showMeassage and
 * the string getters through it.
 */
package com.renriza;

import com.mitalia.Core_AdListener;

/**
 * What the game calls on the Android shell.
 */
public interface InterfaceListener {
	void signIn();

	void signOut();

	void showLeaders();

	void admobInterstitial();

	void saveScore(int score);

	/**
	 * AdsTest passes AdFollowType constants as adIndex, and sometimes a null adListener.
	 */
	void showAd(int adIndex, Core_AdListener adListener);

	void followLevel(String paramStr);

	void showMeassage(String msg);

	String getPasswordString();

	String getSignString();

	String getPackageString();

	String getFileString();

	String getYuHuoString();
}
