/*
 * Builds AndroidLauncher under Robolectric with the GL check shadowed. It checks that libGDX's
 * GLSurfaceView20 sits first in R.id.app and that the running application is a Main. The
 * native-backed string getters must throw a LinkageError, such as UnsatisfiedLinkError, under the
 * test JVM.
 */
package com.renriza.monstertruck;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;
import com.renrato.sctxj.R;
import com.renriza.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import gpu.ShadowAndroidGraphics;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class LauncherTest {
    @Test
    public void hostsTheGameInApp() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        ViewGroup app = launcher.findViewById(R.id.app);
        // Child 0 is the view the game renders into.
        assertTrue(app.getChildAt(0) instanceof GLSurfaceView20);
        assertTrue(launcher.getApplicationListener() instanceof Main);
    }

    @Test
    public void hiddenStringsComeOnlyFromTheNativeLibrary() {
        // The library behind GameInfo is not in this source, so the bridge's string calls fail.
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        // Any subclass of LinkageError thrown by the method reference passes.
        assertThrows(LinkageError.class, launcher::getPasswordString);
        assertThrows(LinkageError.class, launcher::getYuHuoString);
    }
}
