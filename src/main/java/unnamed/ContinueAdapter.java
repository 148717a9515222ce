package unnamed;

import com.dorsavan.app.model.Movie;

import java.util.function.Consumer;

/** The continue-watching row: movie cards that also answer a long press. */
public final class ContinueAdapter extends MovieRowAdapter {
    public ContinueAdapter(Consumer<Movie> onClick, Consumer<Movie> onLongPress) {
        super(onClick, true, onLongPress);
    }
}
