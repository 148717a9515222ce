/*
 * Downloads image bytes from a URL on a two-thread pool, decodes them, and posts a rounded
 * drawable back through the view. The view's tag records the URL most recently asked for, and that
 * tag decides whether a finished download is still wanted.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.text.StringsKt;

/**
 * Loads an image off the main thread into a view, with rounded corners. A view that was given
 * another URL meanwhile keeps that one.
 */
public final class ImageLoader {
    /**
     * At most two downloads run at once, and any further ones wait in the pool's queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

    public static void load(ImageView view, String url, String title, float radius) {
        view.setContentDescription(title);
        view.setImageDrawable(null);
        // Clearing the image and setting the tag before any early return means a reused view never
        // shows a stale image, and a blank URL leaves the view empty.
        view.setTag(url);
        if (url == null || StringsKt.isBlank(url)) {
            return;
        }
        EXECUTOR.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                RoundedBitmapDrawable image = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
                image.setCornerRadius(radius);
                view.post(() -> {
                    if (url.equals(view.getTag())) {
                        view.setImageDrawable(image);
                    }
                });
            } catch (IOException e) {
                // The placeholder stays.
            }
        });
    }
}
