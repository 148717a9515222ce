package unnamed;

import com.dorsavan.app.model.Movie;

/** A title in continue watching, with where playback stopped. */
public final class ContinueEntry {
    public final Movie movie;
    public final long positionMs;
    public final long durationMs;

    public ContinueEntry(Movie movie, long positionMs, long durationMs) {
        this.movie = movie;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }
}
