// Stands in for the video player library's extractors factory.
package unnamed;

public final class si {
}
