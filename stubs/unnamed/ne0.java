// Stands in for the video player library's media cache; the stand-in player reads no media, so it caches nothing.
package unnamed;

import java.io.File;

public final class ne0 {
    public ne0(File folder, yv evictor, hg0 databaseProvider) {
    }
}
