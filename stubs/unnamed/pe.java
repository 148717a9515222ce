// Stand-in for a library collection helper (minified Kotlin): c0 is collectionSizeOrDefault(10).
package unnamed;

import java.util.Collection;

public final class pe {
    public static int c0(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
