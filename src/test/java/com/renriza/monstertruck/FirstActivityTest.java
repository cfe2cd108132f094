/*
 * Robolectric tests of FirstActivity's start. On API 23 and later it asks, with request code 1024,
 * for the phone-state, storage and fine-location permissions it lacks. Once all are granted, a
 * worker thread asks the switch server and starts SplashActivity if ads are on or AndroidLauncher
 * if they are off. Any denial instead opens the app's settings page, shows a toast and finishes.
 * The static isJump and isCanShowAd flags outlive a test, so they are reset first.
 */
package com.renriza.monstertruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.mitalia.Constants;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import switchserver.SwitchServer;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    /**
     * The order matters: the request assertion compares lists, so it must match the order
     * FirstActivity asks in.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    @Before
    public void reset() {
        Constants.isJump = false;
        Constants.isCanShowAd = true;
    }

    @Test
    public void startAsksForTheLackingPermissions() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        PermissionsRequest request = shadowOf(first).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(request.requestedPermissions));
    }

    @Test
    public void grantGoesWhereTheSwitchSays() throws Exception {
        // switch answer, isCanShowAd before, isCanShowAd after, next screen
        Object[][] cases = {
                {"1", false, true, SplashActivity.class},
                {"0", true, false, AndroidLauncher.class},
                {null, true, true, SplashActivity.class},
        };
        // @Before runs once per test, so each row calls reset() itself. Row three starts no
        // server, so the switch gives no answer; the flag keeps its true and the splash follows,
        // just as for "1".
        for (Object[] c : cases) {
            reset();
            // Row one starts with ads off, so its true afterwards can only come from the switch;
            // row two starts on for the same reason.
            Constants.isCanShowAd = (Boolean) c[1];
            // Every server binds the same fixed port, so finally stops each one before the next
            // row starts another.
            HttpServer server = c[0] == null ? null : SwitchServer.start((String) c[0]);
            try {
                FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
                // Calls the result handler directly, as the system would after its dialog, with
                // all three permissions granted.
                first.onRequestPermissionsResult(1024, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED,
                        PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
                Intent next = awaitNextActivity(first);
                assertEquals(((Class<?>) c[3]).getName(), next.getComponent().getClassName());
                assertEquals(c[2], Constants.isCanShowAd);
            } finally {
                if (server != null) {
                    server.stop(0);
                }
            }
        }
    }

    @Test
    public void permissionsAlreadyGrantedSkipTheRequest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Already granted, so no request is made; no server runs here, so the flag stays false and
        // the next screen is AndroidLauncher.
        shadowOf(app).grantPermissions(PERMISSIONS);
        Constants.isCanShowAd = false;
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertEquals(null, shadowOf(first).getLastRequestedPermission());
        assertEquals(AndroidLauncher.class.getName(), awaitNextActivity(first).getComponent().getClassName());
    }

    @Test
    public void belowApi23StartGoesOnWithoutAsking() throws Exception {
        Constants.isCanShowAd = false;
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static read by later tests, so finally restores it; at 22 there are no
        // runtime permissions to ask for.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
            assertEquals(null, shadowOf(first).getLastRequestedPermission());
            assertEquals(AndroidLauncher.class.getName(), awaitNextActivity(first).getComponent().getClassName());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void anyDenialOpensSettingsAndFinishes() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Only the middle permission is denied; a single denial is enough.
        first.onRequestPermissionsResult(1024, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        Intent settings = shadowOf(first).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen is aimed at this app through a package: URI.
        assertEquals("package:com.renrato.sctxj", settings.getDataString());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());
        // No jump happens, so isJump keeps the false reset() gave it.
        assertEquals(false, Constants.isJump);
    }

    /** The switch is asked on a worker thread, which finishes this screen once it starts the next. */
    static Intent awaitNextActivity(Activity activity) throws InterruptedException {
        // The worker thread is real, so this sleeps instead of idling the looper: up to 500 × 20
        // ms = 10 s. If nothing was started, the result is null.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
        }
        return shadowOf(activity).getNextStartedActivity();
    }
}
