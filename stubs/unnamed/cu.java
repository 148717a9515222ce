// Stands in for the video player library's illegal seek position error.
package unnamed;

public final class cu extends IllegalStateException {
}
