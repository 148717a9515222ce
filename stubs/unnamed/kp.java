// Stand-in for a library file helper (minified): p0 names the media cache folder inside a cache
// directory.
package unnamed;

import java.io.File;

public final class kp {
    public static File p0(File cacheDir) {
        return new File(cacheDir, "media");
    }
}
