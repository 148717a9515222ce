// Stands in for the video player library's player builder: media source factory d, load control f, z once built.
package unnamed;

import android.content.Context;

public final class wn {
    public nj d;
    public nj f;
    public boolean z;

    public wn(Context context, v7 renderersFactory) {
    }
}
