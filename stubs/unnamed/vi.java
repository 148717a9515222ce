// Stands in for the video player library's HTTP data source factory: user agent h, timeouts d and e, redirects f.
package unnamed;

public final class vi {
    public String h;
    public int d;
    public int e;
    public boolean f;

    public vi(int kind) {
    }
}
