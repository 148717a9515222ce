// Stand-in for a library empty list (minified Kotlin EmptyList).
package unnamed;

import java.util.Collections;
import java.util.List;

public final class hn {
    public static final List d = Collections.EMPTY_LIST;
}
