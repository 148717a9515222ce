/*
 * Keeps continue watching and My List as JSON arrays in the dorsavan_local_data preferences, and
 * passes movies between screens as a JSON string extra. Each change reads the whole array, filters
 * it through others by stableKey and writes it back, so it leaves at most one entry for the
 * changed movie. Continue-watching entries wrap the movie under "movie" together with positionMs
 * and durationMs, while My List entries are bare movie objects; others handles both shapes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorsavan.app.model.Movie;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * What the app keeps on the device: the session's activation code, continue watching (newest
 * first) and My List, and the movie that an intent carries to the next screen.
 */
public final class LocalData {
    /**
     * A thin wrapper over findViewById, which returns null when no view under root has the id.
     */
    public static View findChildViewById(View root, int id) {
        return root.findViewById(id);
    }

    /**
     * Returns null when no activation code has been stored.
     */
    public static String getActivationCode(Context context) {
        return context.getSharedPreferences("dorsavan_secure_session", 0).getString("activation_code", null);
    }

    public static void putMovie(Intent intent, Movie movie) {
        // Written with movieJson so that getMovie can rebuild the movie with parseMovie.
        intent.putExtra("movie", CatalogParser.movieJson(movie).toString());
    }

    /** An intent for the given screen, carrying the movie. */
    public static Intent movieIntent(Context context, Class<?> screen, Movie movie) {
        Intent intent = new Intent(context, screen);
        putMovie(intent, movie);
        return intent;
    }

    public static Movie getMovie(Intent intent) {
        try {
            return CatalogParser.parseMovie(new JSONObject(intent.getStringExtra("movie")));
        } catch (JSONException e) {
            // Text that is not valid JSON surfaces as an IllegalArgumentException rather than a
            // checked exception.
            throw new IllegalArgumentException(e);
        }
    }

    public static List<ContinueEntry> getContinueWatching(Context context) {
        ArrayList<ContinueEntry> entries = new ArrayList<>();
        // An empty or unreadable stored value reads as an empty array, which gives an empty list.
        JSONArray stored = read(context, "continue_watching");
        for (int index = 0; index < stored.length(); index++) {
            JSONObject entry = stored.optJSONObject(index);
            entries.add(new ContinueEntry(CatalogParser.parseMovie(entry.optJSONObject("movie")),
                    entry.optLong("positionMs"), entry.optLong("durationMs")));
        }
        return entries;
    }

    /** Moves the movie to the front of continue watching with its new position. */
    public static void saveProgress(Context context, Movie movie, long positionMs, long durationMs) {
        // With stored entries [A, B, C] and new progress for B, the written array is [B', A, C]:
        // the fresh entry comes first, followed by the others in their old order.
        LinkedHashMap<String, Object> entry = new LinkedHashMap<>();
        entry.put("movie", CatalogParser.movieJson(movie));
        entry.put("positionMs", positionMs);
        entry.put("durationMs", durationMs);
        JSONArray entries = new JSONArray().put(new JSONObject(entry));
        JSONArray others = others(context, "continue_watching", movie);
        for (int index = 0; index < others.length(); index++) {
            entries.put(others.opt(index));
        }
        write(context, "continue_watching", entries);
    }

    public static void removeContinueWatching(Context context, Movie movie) {
        write(context, "continue_watching", others(context, "continue_watching", movie));
    }

    public static List<Movie> getMyList(Context context) {
        return CatalogParser.parseMovies(read(context, "my_list"));
    }

    public static boolean isInMyList(Context context, Movie movie) {
        // True when filtering by the movie's stableKey removed at least one stored entry. Both
        // calls read the preferences separately.
        return others(context, "my_list", movie).length() < read(context, "my_list").length();
    }

    /** Adds the movie to My List, or removes it when it is there; true when it was added. */
    public static boolean toggleMyList(Context context, Movie movie) {
        JSONArray list = others(context, "my_list", movie);
        // If nothing was filtered out, the movie was absent, so it is appended at the end.
        // Otherwise the filtered list is written without it, which removes it.
        boolean add = list.length() == read(context, "my_list").length();
        if (add) {
            list.put(CatalogParser.movieJson(movie));
        }
        write(context, "my_list", list);
        return add;
    }

    /** The stored list without the entries for this movie's stableKey. */
    private static JSONArray others(Context context, String key, Movie movie) {
        JSONArray stored = read(context, key);
        JSONArray kept = new JSONArray();
        for (int index = 0; index < stored.length(); index++) {
            JSONObject entry = stored.optJSONObject(index);
            // Continue-watching entries nest the movie under "movie", while My List entries are
            // the movie itself. Kept entries are copied as they are, wrapper included.
            JSONObject item = entry.has("movie") ? entry.optJSONObject("movie") : entry;
            if (!CatalogParser.parseMovie(item).stableKey().equals(movie.stableKey())) {
                kept.put(entry);
            }
        }
        return kept;
    }

    /**
     * Any parse failure yields an empty array, so a corrupt stored value is replaced at the next
     * write.
     */
    private static JSONArray read(Context context, String key) {
        try {
            return new JSONArray(context.getSharedPreferences("dorsavan_local_data", 0).getString(key, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private static void write(Context context, String key, JSONArray list) {
        // apply updates the in-memory preferences at once and writes to disk later, so a read
        // right after a write already sees the new list.
        context.getSharedPreferences("dorsavan_local_data", 0).edit().putString(key, list.toString()).apply();
    }
}
