// Stands in for the video player library's immutable list: g items; h is the empty list.
package unnamed;

public final class jb0 {
    public static final jb0 h = new jb0();
    private final Object[] items;
    public final int g;

    public jb0(Object... items) {
        this.items = items;
        this.g = items.length;
    }

    public Object get(int index) {
        return this.items[index];
    }
}
