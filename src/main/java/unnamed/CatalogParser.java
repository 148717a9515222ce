/*
 * Turns the catalog API's JSON into HomeCatalog, CatalogSection, Category and Movie objects, and
 * turns a Movie back into a JSONObject with the keys that parseMovie reads. parseHomeCatalog
 * builds each home row through parseMovies, which calls parseMovie once per array element.
 * LocalData relies on parseMovie and movieJson to send movies through stored JSON and intent
 * extras and back.
 */
package unnamed;

import com.dorsavan.app.model.Movie;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** Reads the API's catalog JSON, and writes a movie back in the same form. */
public final class CatalogParser {
    /**
     * Missing "sections", "categories", "recent" or "topRated" arrays give empty lists, and a
     * missing "hero" gives a null hero. The whole input object is kept in the catalog, so
     * CatalogCache can write it out unchanged.
     */
    public static HomeCatalog parseHomeCatalog(JSONObject json) {
        ArrayList<CatalogSection> sections = new ArrayList<>();
        JSONArray sectionArray = json.optJSONArray("sections");
        for (int index = 0; sectionArray != null && index < sectionArray.length(); index++) {
            JSONObject section = sectionArray.optJSONObject(index);
            sections.add(new CatalogSection(section.optString("name"), parseMovies(section.optJSONArray("movies"))));
        }
        ArrayList<Category> categories = new ArrayList<>();
        JSONArray categoryArray = json.optJSONArray("categories");
        for (int index = 0; categoryArray != null && index < categoryArray.length(); index++) {
            JSONObject category = categoryArray.optJSONObject(index);
            categories.add(new Category(category.optString("title"), category.optString("subtitle")));
        }
        JSONObject hero = json.optJSONObject("hero");
        return new HomeCatalog(hero == null ? null : parseMovie(hero), sections, parseMovies(json.optJSONArray("recent")),
                parseMovies(json.optJSONArray("topRated")), categories, json.optInt("totalTitles"), json);
    }

    public static ArrayList<Movie> parseMovies(JSONArray array) {
        ArrayList<Movie> movies = new ArrayList<>();
        for (int index = 0; array != null && index < array.length(); index++) {
            movies.add(parseMovie(array.optJSONObject(index)));
        }
        return movies;
    }

    public static Movie parseMovie(JSONObject json) {
        // isNull is true both for a missing key and for an explicit JSON null, so in either case
        // the year stays null rather than becoming 0. Any other value goes through optInt, which
        // yields 0 when the value cannot be read as a number.
        Integer year = json.isNull("year") ? null : json.optInt("year");
        // Absent string keys become empty strings and absent numbers become 0, because those are
        // the defaults of the opt getters.
        return new Movie(json.optString("id"), json.optString("title"), json.optString("type"), year,
                json.optString("genres"), json.optString("overview"), json.optString("posterUrl"),
                json.optString("backdropUrl"), json.optLong("size"), json.optInt("episodes"));
    }

    /**
     * The keys are the same ones parseMovie reads, so calling movieJson and then parseMovie
     * rebuilds the same fields.
     */
    public static JSONObject movieJson(Movie movie) {
        LinkedHashMap<String, Object> fields = new LinkedHashMap<>();
        fields.put("id", movie.id);
        fields.put("title", movie.title);
        fields.put("type", movie.type);
        fields.put("year", movie.year);
        fields.put("genres", movie.genres);
        fields.put("overview", movie.overview);
        fields.put("posterUrl", movie.posterUrl);
        fields.put("backdropUrl", movie.backdropUrl);
        fields.put("size", movie.size);
        fields.put("episodes", movie.episodes);
        return new JSONObject(fields);
    }
}
