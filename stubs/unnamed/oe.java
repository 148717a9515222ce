// Stand-in for a library list helper (a minified Kotlin collections function): oe.b0 is listOf.
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class oe {
    public static <T> List<T> b0(T[] items) {
        return Arrays.asList(items);
    }
}
