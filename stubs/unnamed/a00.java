// Stands in for the video player library's media item local configuration: the stream uri and the custom cache key.
package unnamed;

import android.net.Uri;

import java.util.List;

public final class a00 {
    public final Uri uri;
    public final String customCacheKey;

    public a00(Uri uri, String mimeType, Object drm, List streamKeys, String customCacheKey, jb0 subtitles, long imageDurationMs) {
        this.uri = uri;
        this.customCacheKey = customCacheKey;
    }
}
