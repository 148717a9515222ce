// Stands in for the video player library's holder of the AudioManager, which kind 4 fetches.
package unnamed;

import android.media.AudioManager;

public final class r8 {
    public static AudioManager a;
}
