// Stand-in for a library array helper (minified Kotlin): f0 is filterNotNull.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class m7 {
    public static <T> List<T> f0(T[] items) {
        ArrayList<T> result = new ArrayList<>();
        for (T item : items) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
