// Stands in for the video player library's playback-info update: info f acknowledging b operations; discontinuity e, c.
package unnamed;

public final class qo {
    public final d60 f;
    public final int b;
    public boolean e;
    public int c;

    public qo(d60 f, int b) {
        this.f = f;
        this.b = b;
    }
}
