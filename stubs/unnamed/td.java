// Stand-in for a library charset constant (minified Kotlin Charsets.UTF_8).
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class td {
    public static final Charset a = StandardCharsets.UTF_8;
}
