// Stands in for the video player library's media item DRM builder.
package unnamed;

public final class vs {
}
