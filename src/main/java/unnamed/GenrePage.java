package unnamed;

import com.dorsavan.app.model.Movie;

import java.util.List;

/** One page of a genre's titles, with the count of all of them. */
public final class GenrePage {
    public final List<Movie> movies;
    public final int total;

    public GenrePage(List<Movie> movies, int total) {
        this.movies = movies;
        this.total = total;
    }
}
