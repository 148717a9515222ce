/*
 * A named home row of movies, built by parseHomeCatalog from one element of "sections".
 */
package unnamed;

import com.dorsavan.app.model.Movie;

import java.util.List;

public final class CatalogSection {
    public final String name;
    public final List<Movie> movies;

    public CatalogSection(String name, List<Movie> movies) {
        this.name = name;
        this.movies = movies;
    }
}
