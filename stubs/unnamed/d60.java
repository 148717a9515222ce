// Stands in for the video player library's playback info: timeline a, period b, position d = s (ms), state e (3 ready).
package unnamed;

public final class d60 {
    public final wi0 a;
    public final s00 b;
    public final long d;
    public final int e;
    public final long s;
    public final Exception error;

    public d60(wi0 a, s00 b, long d, int e, Exception error) {
        this.a = a;
        this.b = b;
        this.d = d;
        this.e = e;
        this.s = d;
        this.error = error;
    }
}
