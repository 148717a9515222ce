// Stands in for the video player library's media item live configuration builder.
package unnamed;

public final class yz {
}
