// Stands in for the video player library's media source factory: b makes the media source of a media item.
package unnamed;

public final class pj {
    public pj(gc dataSourceFactory, si extractorsFactory) {
    }

    public eb b(d00 mediaItem) {
        return new eb(mediaItem);
    }
}
