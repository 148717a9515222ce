// Stands in for the video player library's timeline period: e is where it starts in its window (ms).
package unnamed;

public final class ui0 {
    public long e;
}
