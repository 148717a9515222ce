// Stand-in for library list helpers (minified Kotlin collections functions): g0 is plus, i0 is
// take and f0 is joinToString.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ne {
    public static ArrayList g0(Collection first, Iterable second) {
        ArrayList result = new ArrayList(first);
        for (Object item : second) {
            result.add(item);
        }
        return result;
    }

    public static List i0(int count, Iterable items) {
        ArrayList result = new ArrayList();
        for (Object item : items) {
            if (result.size() >= count) {
                break;
            }
            result.add(item);
        }
        return result;
    }

    public static String f0(Iterable items, String separator, Object transform, int mask) {
        StringBuilder result = new StringBuilder();
        for (Object item : items) {
            if (result.length() > 0) {
                result.append(separator);
            }
            result.append(item);
        }
        return result.toString();
    }
}
