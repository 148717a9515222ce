// Stands in for the video player library's media item live configuration.
package unnamed;

public final class zz {
    public zz(yz builder) {
    }
}
