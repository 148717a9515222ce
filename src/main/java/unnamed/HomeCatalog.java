package unnamed;

import com.dorsavan.app.model.Movie;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The home screen's catalog, with the JSON it came from so that it can be cached as it is. */
public final class HomeCatalog {
    public final Movie hero;
    public final List<CatalogSection> sections;
    public final ArrayList<Movie> recent;
    public final ArrayList<Movie> topRated;
    public final List<Category> categories;
    public final int totalTitles;
    public final JSONObject json;

    public HomeCatalog(Movie hero, List<CatalogSection> sections, ArrayList<Movie> recent,
                       ArrayList<Movie> topRated, List<Category> categories, int totalTitles, JSONObject json) {
        this.hero = hero;
        this.sections = sections;
        this.recent = recent;
        this.topRated = topRated;
        this.categories = categories;
        this.totalTitles = totalTitles;
        this.json = json;
    }
}
