/*
 * Shows one title in two stages. onCreate fills title, meta and overview from the movie in the
 * intent, then a background thread fetches the full record and the related titles, one after the
 * other. Each result returns to the main thread through DispatchTask, kind 24 for details and kind
 * 25 for related, and a failed call does not stop the next one. The play button opens
 * PlayerActivity, and the My List button toggles local membership, with updateMyListButton keeping
 * the label in step.
 */
package com.dorsavan.app.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorsavan.app.model.Movie;
import com.dorsavan.tv.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ApiClient;
import unnamed.ApiException;
import unnamed.CatalogParser;
import unnamed.DispatchTask;
import unnamed.LocalData;
import unnamed.MovieDetailBinding;
import unnamed.MovieDetails;
import unnamed.MovieRowAdapter;

/** One title: its details, play, My List, and related titles. */
public final class MovieDetailActivity extends Activity {
    public Movie movie;
    public MovieDetailBinding binding;
    public MovieRowAdapter relatedAdapter;
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_detail);
        this.binding = new MovieDetailBinding(getWindow().getDecorView());
        this.movie = LocalData.getMovie(getIntent());
        this.binding.title.setText(this.movie.getTitle());
        this.binding.meta.setText(this.movie.metaLine());
        this.binding.overview.setText(this.movie.getOverview());
        this.relatedAdapter = new MovieRowAdapter(this::openMovie, true);
        // Orientation 0 is horizontal, so related titles form one scrolling row.
        this.binding.relatedList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.binding.relatedList.setAdapter(this.relatedAdapter);
        this.binding.playButton.setOnClickListener(view -> startActivity(LocalData.movieIntent(this, PlayerActivity.class, this.movie)));
        this.binding.myListButton.setOnClickListener(view -> {
            LocalData.toggleMyList(this, this.movie);
            updateMyListButton();
        });
        // Sets the initial label before any toggle.
        updateMyListButton();
        String token = LocalData.getActivationCode(this);
        // The id is URL-encoded, and the same base path is reused for the related request.
        String path = "/api/v1/movies/" + Uri.encode(this.movie.getId());
        this.backgroundExecutor.execute(() -> {
            MovieDetails details = null;
            try {
                JSONObject json = ApiClient.request("GET", path, token, null);
                // Through org.json's opt methods, a missing "cast" reads as "" and a missing
                // "rating" as NaN.
                details = new MovieDetails(CatalogParser.parseMovie(json), json.optString("cast"), json.optDouble("rating"));
            } catch (ApiException e) {
                // Kind 24 shows the error for null details.
            }
            // Details are posted before the related request starts, so the text can update while
            // the row is still loading.
            runOnUiThread(new DispatchTask(details, 24, this));
            List<Movie> related;
            try {
                related = CatalogParser.parseMovies(ApiClient.request("GET", path + "/related", token, null).optJSONArray("movies"));
            } catch (ApiException e) {
                // A failed related request yields an empty list rather than an error message.
                related = new ArrayList<>();
            }
            runOnUiThread(new DispatchTask(related, 25, this));
        });
    }

    @Override
    public final void onDestroy() {
        this.backgroundExecutor.shutdownNow();
        super.onDestroy();
    }

    public final void showDetails(MovieDetails details) {
        // Appends genres to the meta line: "2021   •   series" with genres "Drama" becomes "2021
        // •   series   •   Drama".
        this.binding.meta.setText(details.movie.metaLine() + "   •   " + details.movie.getGenres());
        this.binding.overview.setText(details.movie.getOverview());
        this.binding.info.setText("Cast: " + details.cast + "   •   Rating: " + details.rating);
    }

    public final void showDetailsError() {
        this.binding.info.setText("Could not load details");
    }

    public final void openMovie(Movie related) {
        startActivity(LocalData.movieIntent(this, MovieDetailActivity.class, related));
    }

    public final void updateMyListButton() {
        // Reads membership again on each call, so the label matches LocalData after every toggle.
        this.binding.myListButton.setText(LocalData.isInMyList(this, this.movie) ? "Remove from My List" : "Add to My List");
    }
}
