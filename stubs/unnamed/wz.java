// Stands in for the video player library's media item clipping configuration.
package unnamed;

public final class wz {
    public wz(rp builder) {
    }
}
