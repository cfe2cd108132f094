/*
 * onCreate builds a SplashAD over R.id.splash_container, and its callbacks drive the screen:
 * presenting hides splash_holder, each tick rewrites the skip text with the seconds left, and both
 * dismissal and no ad lead to next(). The activity then starts AndroidLauncher and finishes.
 */
package com.renriza.monstertruck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitalia.Constants;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.renrato.sctxj.R;

/**
 * Shows the splash ad, then the game; without an ad the game starts at once.
 */
public class SplashActivity extends Activity implements SplashADListener {
    private View splashHolder;
    private TextView skipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashHolder = findViewById(R.id.splash_holder);
        skipView = findViewById(R.id.skip_view);
        ViewGroup container = findViewById(R.id.splash_container);
        // The views must already be found, because the callbacks use splashHolder and skipView
        // and, as SplashActivityTest shows, can arrive before onCreate returns.
        new SplashAD(this, container, skipView, Constants.AD_APP_ID, Constants.SPLASH_POS_ID, this);
    }

    @Override
    public void onADPresent() {
        splashHolder.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        // Rounds to whole seconds: 5000 ms shows 5, 4000 ms shows 4.
        skipView.setText(getString(R.string.click_to_skip, Math.round(millisUntilFinished / 1000f)));
    }

    @Override
    public void onADDismissed() {
        next();
    }

    @Override
    public void onNoAD(AdError error) {
        next();
    }

    /**
     * Both the dismissal and the no-ad paths end here; finish() takes the splash off the back
     * stack, so Back does not return to it.
     */
    private void next() {
        startActivity(new Intent(this, AndroidLauncher.class));
        finish();
    }
}
