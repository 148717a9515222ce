// Stands in for the video player library's video listener: i is told each new video size.
package unnamed;

public final class ok {
    public Listener i;

    public interface Listener {
        void a(pm0 videoSize);
    }
}
