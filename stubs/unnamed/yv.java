// Stands in for the video player library's cache evictor.
package unnamed;

public final class yv {
}
