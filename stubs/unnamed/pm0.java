// Stands in for the video player library's video size.
package unnamed;

public final class pm0 {
}
