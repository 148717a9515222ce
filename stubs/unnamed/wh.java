// Stands in for a video player library listener event: a is which (4 state, 10 error, 16 audio attributes), b its value.
package unnamed;

public final class wh {
    public final int a;
    public final Object b;

    public wh(int a) {
        this(a, null);
    }

    public wh(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    void send(PlayerListener listener) {
        if (this.a == 4) {
            listener.onPlaybackStateChanged((Integer) this.b);
        } else if (this.a == 10) {
            listener.onPlayerError((Exception) this.b);
        }
    }
}
