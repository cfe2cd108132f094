/*
 * Each test launches AndroidLauncher under Robolectric and drives its ad and message calls,
 * checking the banner, interstitial dialogs, reward video, exit ad and toasts. AdManager's
 * singleton and the isCanShowAd flag are static and outlive a test, so both are reset first. The
 * main looper is paused: posted work runs only when idle() drains it. Timed results come from
 * other threads, so those tests sleep in real time, and Counter records each AdSucceed for the
 * assertions.
 */
package com.mitalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.banner.BannerView;
import com.renriza.monstertruck.AndroidLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import gpu.ShadowAndroidGraphics;

/** The game's ad and message calls, through AndroidLauncher and AdManager to the ad SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AdsTest {
    /**
     * JUnit makes a new test instance per test, so each test starts with a count of zero.
     */
    private final Counter game = new Counter();

    @Before
    public void newProcess() throws Exception {
        // Each launch on a phone is a new process (AndroidLauncher.onDestroy exits it), so a new
        // AdManager: earlier tests' banner timers must not reach this test's banner.
        Field instance = AdManager.class.getDeclaredField("mAdManager");
        // setAccessible lets reflection write the field whatever its access; in set, the first
        // null is the target object, which a static field ignores, and the second is the value
        // written.
        instance.setAccessible(true);
        instance.set(null, null);
        // Ads on is the starting point; the banner test and adsOffRefuseVideosAndExitAtOnce turn
        // it off themselves.
        Constants.isCanShowAd = true;
    }

    @Test
    public void bannerShowsAtTheBottomCentreFiveSecondsLater() throws InterruptedException {
        AndroidLauncher launcher = launch();
        BannerView banner = banner(launcher);
        DisplayMetrics dm = launcher.getResources().getDisplayMetrics();
        // The banner is added at launch but stays hidden until its delay passes.
        assertEquals(View.GONE, banner.getVisibility());
        // Measured before an ad loads, the banner takes its fallback size, 360 dp by 50 dp.
        assertEquals(dm.heightPixels - (int) (50 * dm.density), banner.getY(), 0);
        // Centred horizontally: at density 2 on a 1080 px wide screen, x is 540 - 720 / 2 = 180,
        // and on a 1920 px tall screen y is 1920 - 100 = 1820.
        assertEquals(dm.widthPixels / 2 - (int) (360 * dm.density) / 2, banner.getX(), 0);
        // Still hidden after 4 s, then it must turn visible within 100 polls of 50 ms. The show
        // time therefore falls between 4 s and about 9 s.
        Thread.sleep(4000);
        idle();
        assertEquals(View.GONE, banner.getVisibility());
        for (int i = 0; i < 100 && banner.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(View.VISIBLE, banner.getVisibility());

        // A new launch with ads off adds no BannerView at all, so banner() returns null.
        Constants.isCanShowAd = false;
        assertNull(banner(launch()));
    }

    @Test
    public void interstitialsUseTheFinishAndPauseSlots() {
        AndroidLauncher launcher = launch();
        // The game-finish interstitial fills slot 1 and the pause one fills slot 0, each opening
        // its own dialog.
        launcher.showAd(AdFollowType.Ad_Interstitial_GameFinish, game);
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(AdManager.getInstance().mInterstitialAD[1]);
        Dialog finish = ShadowDialog.getLatestDialog();
        launcher.showAd(AdFollowType.Ad_Interstitial_GamePause, game);
        idle();
        assertTrue(ShadowDialog.getLatestDialog() != finish && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(AdManager.getInstance().mInterstitialAD[0]);
        // Neither interstitial reports AdSucceed just by opening.
        assertEquals(0, game.succeeded);
    }

    @Test
    public void rewardVideoPaysOnAClickWithANetwork() {
        AndroidLauncher launcher = launch();
        launcher.showAd(AdFollowType.Ad_Video_Game, game);
        idle();
        // Opening the video only shows a hint toast; the payout, one AdSucceed plus a reward
        // toast, comes only from clicking the ad placeholder.
        assertEquals("亲，点击广告可以获取500金币哦", ShadowToast.getTextOfLatestToast());
        clickShownAd(0);
        idle();
        assertEquals(1, game.succeeded);
        assertEquals("获得500金币", ShadowToast.getTextOfLatestToast());

        // With the old dialogs cleared, assertNull can prove that no new ad opened without a
        // network.
        ShadowDialog.reset();
        noNetwork();
        launcher.showAd(AdFollowType.Ad_Video_Main, game);
        idle();
        assertEquals("请先连接网络...", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // The refusal toasts and pays nothing, so the count stays at 1.
        assertEquals(1, game.succeeded);
    }

    @Test
    public void exitComesAfterTheExitAdOrAtOnceWithoutANetwork() throws InterruptedException {
        AndroidLauncher launcher = launch();
        launcher.showAd(AdFollowType.Main_Exit, game);
        idle();
        // The exit ad opens, but the exit itself, AdSucceed, arrives later from another thread.
        // The test polls up to 100 × 50 ms = 5 s without idling.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, game.succeeded);
        for (int i = 0; i < 100 && game.succeeded == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, game.succeeded);
        // Closing the exit ad exits too.
        clickShownAd(1);
        assertEquals(2, game.succeeded);

        // Without a network the exit is reported at once, during showAd, with no idle() needed.
        noNetwork();
        launcher.showAd(AdFollowType.Main_Exit, game);
        assertEquals(3, game.succeeded);
    }

    @Test
    public void adsOffRefuseVideosAndExitAtOnce() {
        // Set before launching, so everything built during the launch already sees ads off.
        Constants.isCanShowAd = false;
        AndroidLauncher launcher = launch();
        // A video is refused with false and a toast that appears after idle(); the null listener
        // must not throw.
        assertFalse(AdManager.getInstance().showAd(AdFollowType.Ad_Video_Game, null));
        idle();
        assertEquals("广告还没准备好，请稍后再试...", ShadowToast.getTextOfLatestToast());
        // The exit still reaches the game at once; with a null listener it must not throw either.
        launcher.showAd(AdFollowType.Main_Exit, game);
        assertEquals(1, game.succeeded);
        launcher.showAd(AdFollowType.Main_Exit, null);
        // The shop slots return true even with ads off.
        assertTrue(AdManager.getInstance().showAd(AdFollowType.Main_Shop_BuyCoin, null));
        assertTrue(AdManager.getInstance().showAd(AdFollowType.Main_Shop_BuyCar, null));
    }

    @Test
    public void messagesShowAsToasts() {
        AndroidLauncher launcher = launch();
        // The toast is posted, so it shows only after idle().
        launcher.showMeassage("过关了");
        idle();
        assertEquals("过关了", ShadowToast.getTextOfLatestToast());
        // A failed result shows nothing, leaving the previous toast; a successful one toasts
        // +500K.
        AdManager.getInstance().AdResult(false, "");
        idle();
        assertEquals("过关了", ShadowToast.getTextOfLatestToast());
        AdManager.getInstance().AdResult(true, "");
        idle();
        assertEquals("+500K", ShadowToast.getTextOfLatestToast());
    }

    private static AndroidLauncher launch() {
        // setup() runs create, start, postCreate, resume and visible, so the launcher is fully on
        // screen before the test acts.
        return Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    }

    private static BannerView banner(AndroidLauncher launcher) {
        // Only the direct children of the window's content frame are searched; the first
        // BannerView is returned, or null if there is none.
        ViewGroup content = launcher.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof BannerView) {
                return (BannerView) content.getChildAt(i);
            }
        }
        return null;
    }

    /** Clicks the shown ad's placeholder (0) or its close button (1). */
    private static void clickShownAd(int child) {
        // Only the latest dialog is reached, so this clicks whichever ad opened last; the ad's
        // layout is the first child of the dialog's content frame.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(child).performClick();
    }

    private static void idle() {
        // Runs every task due at the current clock time; tasks posted with a delay stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void noNetwork() {
        // A null active network makes the ad checks see no connection for the rest of this test,
        // until Robolectric resets state for the next.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The game's side of showAd; AdSucceed may come from a timer thread. */
    static class Counter implements Core_AdListener {
        /**
         * volatile, so a write from another thread is seen by the test thread's polling loop.
         */
        volatile int succeeded;

        @Override
        public void AdSucceed() {
            succeeded++;
        }

        @Override
        public void AdFailed() {
        }
    }
}
