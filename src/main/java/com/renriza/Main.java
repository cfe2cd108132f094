/*
 * AndroidLauncher creates it as its libGDX application, as LauncherTest checks; both fields are
 * final and set only by the constructor.
 */
package com.renriza;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

/**
 * Stand-in for the game, which is not in this source: it keeps what the shell hands it and
 * clears the screen to one colour.
 */
public class Main extends ApplicationAdapter {
	final InterfaceListener listener;
	final boolean isCanShowAd;

	public Main(InterfaceListener listener, boolean isCanShowAd) {
		this.listener = listener;
		this.isCanShowAd = isCanShowAd;
	}

	@Override
	public void render() {
		// RGB 0.1, 0.4, 0.2 at full alpha; the colour must be set first, because glClear fills
		// with the current clear colour.
		Gdx.gl.glClearColor(0.1f, 0.4f, 0.2f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}
}
