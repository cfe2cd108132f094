/*
 * An Application subclass that adds nothing to the default onCreate.
 */
package com.renriza.monstertruck;

import android.app.Application;

public class MyApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
