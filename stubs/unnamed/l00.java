// Stands in for the video player library's media metrics listener, which reports to session d.
package unnamed;

import android.media.metrics.PlaybackSession;

public final class l00 {
    public PlaybackSession d;
}
