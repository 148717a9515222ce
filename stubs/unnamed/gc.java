// Stands in for the video player library's cache data source factory: flags d, cache e, cache key factory f, upstream g.
package unnamed;

public final class gc {
    public int d;
    public ne0 e;
    public gi f;
    public vi g;
}
