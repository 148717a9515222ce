// Stands in for the video player library's media format.
package unnamed;

public final class je {
}
