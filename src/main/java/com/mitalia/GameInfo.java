/*
 * The static block loads the native GameInfo library the first time the class is used, and each
 * getter is implemented in that library.
 */
package com.mitalia;

public class GameInfo {
	static {
		System.loadLibrary("GameInfo");
	}

	public static native String getFileString();
	public static native String getPackageString();
	public static native String getSignString();
	public static native String getPasswordString();
	public static native String getYuHuoString();
	
}
