// Stands in for the video player library's progressive media source of one media item.
package unnamed;

public final class eb {
    public final d00 mediaItem;

    public eb(d00 mediaItem) {
        this.mediaItem = mediaItem;
    }
}
