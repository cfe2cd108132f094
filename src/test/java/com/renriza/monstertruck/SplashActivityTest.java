/*
 * Each test builds SplashActivity under Robolectric and ends by checking that AndroidLauncher
 * started and the splash is finishing. The paths are the full countdown, the skip view and no
 * network. The main looper is paused, so ticks posted a second apart run only when idleFor
 * advances its clock.
 */
package com.renriza.monstertruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.renrato.sctxj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void countsDownThenStartsTheGame() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView skip = splash.findViewById(R.id.skip_view);
        // The ad is presented during setup, which hides the holder at once.
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.splash_holder).getVisibility());
        // The first tick runs during setup with 5000 ms left, so the text shows 5.
        assertEquals("点击跳过 5", skip.getText().toString());
        // One simulated second runs the next tick with 4000 ms left, so the text shows 4, and
        // nothing has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("点击跳过 4", skip.getText().toString());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // Four more seconds run the ticks for 3, 2 and 1 and then the one that finds 0 ms left and
        // dismisses, five seconds in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertStartedGame(splash);
    }

    @Test
    public void skipStartsTheGameAtOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The click dismisses at once, with no looper time passing.
        splash.findViewById(R.id.skip_view).performClick();
        assertStartedGame(splash);
    }

    @Test
    public void noAdStartsTheGameAtOnce() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash gets no ad during onCreate, so the game starts before
        // setup returns.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertStartedGame(splash);
    }

    private static void assertStartedGame(SplashActivity splash) {
        // If nothing was started, getComponent throws a NullPointerException instead of a plain
        // assertion failure.
        assertEquals(AndroidLauncher.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
