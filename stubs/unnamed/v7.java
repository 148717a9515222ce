// Stands in for the video player library's renderers factory (d: decoder fallback); the stand-in has no renderers.
package unnamed;

import android.content.Context;

public final class v7 {
    public boolean d;

    public v7(Context context) {
    }
}
