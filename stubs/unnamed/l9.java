// Stands in for the video player library's audio renderer listener, which belongs to the player's component listener b.
package unnamed;

public final class l9 {
    public ho b;
}
