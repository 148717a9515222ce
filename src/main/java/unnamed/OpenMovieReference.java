package unnamed;

import com.dorsavan.app.model.Movie;
import com.dorsavan.app.ui.MainActivity;

import java.util.function.Consumer;

/** A reference to MainActivity.openMovie: a movie card's click on the home screen. */
public final class OpenMovieReference implements Consumer<Movie> {
    public final MainActivity receiver;

    public OpenMovieReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = (MainActivity) receiver;
    }

    @Override
    public void accept(Movie movie) {
        receiver.openMovie(movie);
    }
}
