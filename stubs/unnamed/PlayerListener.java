// Stands in for the video player library's player listener: a new playback state (3 is ready) and playback errors.
package unnamed;

public interface PlayerListener {
    void onPlaybackStateChanged(int state);

    void onPlayerError(Exception error);
}
