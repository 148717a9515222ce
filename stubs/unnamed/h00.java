// Stands in for the video player library's media metadata; C is the empty one.
package unnamed;

public final class h00 {
    public static final h00 C = new h00();
}
