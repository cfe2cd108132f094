// Stand-in for the GPU under Robolectric, which has no EGL: libGDX's GL 2.0 check passes, so the
// game's view is made. Test scope only.
package gpu;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
