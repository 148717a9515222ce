// Stands in for the video player library's media item request metadata; a is the empty one.
package unnamed;

public final class b00 {
    public static final b00 a = new b00();
}
