// Stands in for the video player library's database provider for the media cache index.
package unnamed;

import android.content.Context;

public final class hg0 {
    public hg0(Context context, String name, Object cursorFactory, int version) {
    }
}
