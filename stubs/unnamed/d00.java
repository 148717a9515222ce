// Stands in for the video player library's media item; only its local configuration is kept.
package unnamed;

public final class d00 {
    public final a00 localConfiguration;

    public d00(String mediaId, wz clipping, a00 localConfiguration, zz live, h00 metadata, b00 requestMetadata) {
        this.localConfiguration = localConfiguration;
    }
}
