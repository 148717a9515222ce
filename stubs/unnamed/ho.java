// Stands in for the video player library's component listener of the player d.
package unnamed;

public final class ho {
    public lo d;
}
