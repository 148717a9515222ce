package unnamed;

import com.dorsavan.app.model.Movie;

/** The detail screen's answer: the full title with its cast and rating. */
public final class MovieDetails {
    public final Movie movie;
    public final String cast;
    public final double rating;

    public MovieDetails(Movie movie, String cast, double rating) {
        this.movie = movie;
        this.cast = cast;
        this.rating = rating;
    }
}
