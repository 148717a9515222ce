// Stands in for the video player library's buffer allocator.
package unnamed;

public final class sh {
}
