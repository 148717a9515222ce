/*
 * Gets the foundation config either from SharedPreferences or from the API, and in both cases
 * builds the FoundationConfig through parse. fetchFoundationConfig stores the raw JSON under the
 * key "config" before it parses it, so a later loadFoundationConfig sees the last fetched answer.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorsavan.app.model.FoundationConfig;

import org.json.JSONException;
import org.json.JSONObject;

/** The last fetched foundation config, kept in prefs dorsavan_foundation_config. */
public final class ConfigStore {
    /**
     * Before any fetch, the stored default "{}" parses to a config of defaults. Stored text that
     * is not valid JSON falls back to the same defaults instead of throwing.
     */
    public static FoundationConfig loadFoundationConfig(Context context) {
        try {
            return parse(new JSONObject(prefs(context).getString("config", "{}")));
        } catch (JSONException e) {
            return parse(new JSONObject());
        }
    }

    /** Fetches the config from the API and stores it. Throws ApiException when that fails. */
    public static FoundationConfig fetchFoundationConfig(Context context) {
        JSONObject json = ApiClient.request("GET", "/api/v1/config", null, null);
        // apply writes to disk asynchronously, so the returned config does not wait for the disk
        // write.
        prefs(context).edit().putString("config", json.toString()).apply();
        return parse(json);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("dorsavan_foundation_config", 0);
    }

    private static FoundationConfig parse(JSONObject json) {
        // Missing keys give 0, false or empty strings. The exception is the eight section and tab
        // switches from heroEnabled to seriesEnabled, which default to true, so an empty config
        // shows everything.
        return new FoundationConfig(json.optLong("configVersion"), json.optBoolean("maintenanceMode"),
                json.optString("maintenanceTitle"), json.optString("maintenanceMessage"),
                json.optBoolean("forceUpdate"), json.optString("minimumVersion"), json.optString("latestVersion"),
                json.optString("updateUrl"), json.optString("announcementTitle"),
                json.optBoolean("announcementEnabled"), json.optString("announcementMessage"),
                json.optBoolean("heroEnabled", true), json.optBoolean("genresEnabled", true),
                json.optBoolean("topRatedEnabled", true), json.optBoolean("recentEnabled", true),
                json.optBoolean("continueWatchingEnabled", true), json.optBoolean("myListEnabled", true),
                json.optBoolean("moviesEnabled", true), json.optBoolean("seriesEnabled", true),
                json.optInt("refreshMinutes"));
    }
}
