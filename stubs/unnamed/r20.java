// Stand-in for library helpers (minified): M is setOf, p is a state check.
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class r20 {
    public static Set M(Object[] items) {
        return new LinkedHashSet(Arrays.asList(items));
    }

    public static void p(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
