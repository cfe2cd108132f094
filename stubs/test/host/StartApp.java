// Stand-in for a phone's launcher, run under Robolectric: starts the app from its launcher
// intent with the switch server stand-in answering -Dkaiguan (default 1), allows the permissions
// it asks for, and follows each screen it starts through to the game screen. Not a test:
// mvn -B test -Dtest=StartApp [-Dkaiguan=0]
package host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.renrato.sctxj.R;
import com.renriza.monstertruck.AndroidLauncher;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.time.Duration;
import java.util.Arrays;

import gpu.ShadowAndroidGraphics;
import switchserver.SwitchServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class StartApp {
    @Test
    public void start() throws Exception {
        HttpServer server = SwitchServer.start(System.getProperty("kaiguan", "1"));
        try {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity screen = open(intent);
            PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
            // Unlike a phone, which asks the user, every permission the first screen requested is
            // granted at once and its result callback is called directly.
            if (request != null) {
                System.out.println("allowed: " + Arrays.toString(request.requestedPermissions));
                int[] granted = new int[request.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                shadowOf(screen).grantPermissions(request.requestedPermissions);
                screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            }
            while (!(screen instanceof AndroidLauncher)) {
                // Robolectric starts no screen by itself, so each screen gets up to 300 idles of
                // 100 ms simulated time (30 s), then its next intent is opened by hand.
                for (int i = 0; i < 300 && !screen.isFinishing(); i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(10);
                }
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next == null) {
                    throw new AssertionError(screen.getClass().getSimpleName() + " started no next screen");
                }
                screen = open(next);
            }
            ViewGroup app = screen.findViewById(R.id.app);
            System.out.println("game screen: " + app.getChildAt(0).getClass().getSimpleName() + " in R.id.app, game "
                    + ((AndroidLauncher) screen).getApplicationListener().getClass().getName());
        } finally {
            server.stop(0);
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("screen: " + type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
