// Stands in for the video player library's seek parameters: c closest sync, e the default.
package unnamed;

public final class sd0 {
    public static final sd0 c = new sd0();
    public static final sd0 e = new sd0();
}
