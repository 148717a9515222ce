// Stands in for the video player library's media item clipping builder.
package unnamed;

public final class rp {
}
