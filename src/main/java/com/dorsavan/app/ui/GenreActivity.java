/*
 * Shows the titles of the genre named in the intent in a five-column grid. onCreate sets the title
 * and attaches an empty adapter. It then fetches the genre page on a single background thread,
 * using the stored activation code as bearer token. The parsed movies and total go to DispatchTask
 * kind 12 on the main thread, and an ApiException goes to kind 13. Tapping a title opens
 * MovieDetailActivity for it.
 */
package com.dorsavan.app.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorsavan.app.model.Movie;
import com.dorsavan.tv.R;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ApiClient;
import unnamed.ApiException;
import unnamed.CatalogParser;
import unnamed.DispatchTask;
import unnamed.GenreBinding;
import unnamed.GenrePage;
import unnamed.LocalData;
import unnamed.MovieRowAdapter;

/** The titles of one genre or section, from the intent's "genre" extra, in a grid. */
public final class GenreActivity extends Activity {
    public GenreBinding binding;
    public MovieRowAdapter adapter;
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genre);
        this.binding = new GenreBinding(getWindow().getDecorView());
        String genre = getIntent().getStringExtra("genre");
        this.binding.title.setText(genre);
        this.adapter = new MovieRowAdapter(this::openMovie, false);
        this.binding.list.setLayoutManager(new GridLayoutManager(this, 5));
        this.binding.list.setAdapter(this.adapter);
        // A null code means the request is sent with no Authorization header.
        String token = LocalData.getActivationCode(this);
        this.backgroundExecutor.execute(() -> {
            try {
                // The genre is URL-encoded so names with spaces or slashes stay one path segment;
                // a missing "total" reads as 0.
                JSONObject page = ApiClient.request("GET", "/api/v1/genres/" + Uri.encode(genre), token, null);
                runOnUiThread(new DispatchTask(this, 12, new GenrePage(CatalogParser.parseMovies(page.optJSONArray("movies")), page.optInt("total"))));
            } catch (ApiException e) {
                runOnUiThread(new DispatchTask(this, 13, e));
            }
        });
    }

    @Override
    public final void onDestroy() {
        // Interrupts the fetch thread and drops any queued task when the screen closes.
        this.backgroundExecutor.shutdownNow();
        super.onDestroy();
    }

    public final void openMovie(Movie movie) {
        startActivity(LocalData.movieIntent(this, MovieDetailActivity.class, movie));
    }
}
