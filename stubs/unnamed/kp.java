// Stand-in for library file helpers (minified): o0 reads a file as text, p0 names the media cache
// folder inside a cache directory.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

public final class kp {
    public static String o0(File file, Charset charset) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), charset);
    }

    public static File p0(File cacheDir) {
        return new File(cacheDir, "media");
    }
}
