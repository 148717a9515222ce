package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import kotlin.text.Charsets;

/** Keeps the last home catalog in files/home_cache_v1102.json, which the home screen reads at start. */
public final class CatalogCache {
    public static void saveHome(Context context, HomeCatalog catalog) throws IOException {
        File file = new File(context.getFilesDir(), "home_cache_v1102.json");
        Files.write(file.toPath(), catalog.json.toString().getBytes(Charsets.UTF_8));
    }
}
