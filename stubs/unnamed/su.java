// Stands in for the video player library's immutable list helper: n is a list of one.
package unnamed;

public final class su {
    public static jb0 n(Object item) {
        return new jb0(item);
    }
}
