// Stands in for the video player library's audio attributes; b is the default.
package unnamed;

public final class c8 {
    public static final c8 b = new c8();
}
