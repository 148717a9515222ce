// Stands in for the video player library's media source holder snapshot: its source, and timeline b set by kind 11.
package unnamed;

public final class jo {
    public final py source;
    public wi0 b;

    public jo(Object uid, py source) {
        this.source = source;
    }
}
