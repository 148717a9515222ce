/*
 * onCreate requests the stream URL on a background thread and posts kind 28 with the URL or kind
 * 29 with the error. While a player exists, progressUpdater saves progress through LocalData and
 * reposts itself on the main-thread handler. onResume restarts that loop, onPause stops it and
 * saves once more, and onDestroy releases the player.
 */
package com.dorsavan.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.dorsavan.app.model.Movie;
import com.dorsavan.tv.R;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ApiClient;
import unnamed.ApiException;
import unnamed.DispatchTask;
import unnamed.LocalData;
import unnamed.PlayerBinding;
import unnamed.StreamInfo;
import unnamed.lo;

/**
 * Plays the intent's movie: fetches its stream, then DispatchTask kind 28 builds and starts the
 * player; the position goes into continue watching every 5 s and when the screen is left.
 */
public final class PlayerActivity extends Activity {
    public Movie movie;
    /**
     * Null until the stream arrives; saveProgress, onResume and onDestroy each check for null
     * before using it.
     */
    public lo player;
    public PlayerBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a single Runnable instance so removeCallbacks cancels exactly the posted loop.
     */
    public final Runnable progressUpdater = this::updateProgress;
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.movie = LocalData.getMovie(getIntent());
        setContentView(R.layout.activity_player);
        this.binding = new PlayerBinding(getWindow().getDecorView());
        String path = "/api/v1/movies/" + this.movie.getId() + "/stream";
        String token = LocalData.getActivationCode(this);
        this.backgroundExecutor.execute(() -> {
            try {
                JSONObject json = ApiClient.request("GET", path, token, null);
                runOnUiThread(new DispatchTask(this, 28, new StreamInfo(json.optString("url"))));
            } catch (ApiException e) {
                runOnUiThread(new DispatchTask(this, 29, e));
            }
        });
    }

    public final void setErrorVisible(boolean visible) {
        // 0 and 8 are View.VISIBLE and View.GONE, so hiding also removes the text from the layout.
        this.binding.statusText.setVisibility(visible ? 0 : 8);
    }

    /** Playback has started: the screen stays on while the player is shown. */
    public final void onPlaybackPrepared() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void updateProgress() {
        saveProgress();
        // Saving before rescheduling means each pass saves once; the loop runs until onPause
        // removes the callback.
        this.handler.postDelayed(this.progressUpdater, 5000);
    }

    private void saveProgress() {
        if (this.player != null) {
            LocalData.saveProgress(this, this.movie, this.player.j(), this.player.getDuration());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.player != null) {
            // Removing first ensures only one loop runs, even if a post is already queued.
            this.handler.removeCallbacks(this.progressUpdater);
            this.handler.post(this.progressUpdater);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The loop stops before the final save, so no later tick runs while paused.
        this.handler.removeCallbacks(this.progressUpdater);
        saveProgress();
    }

    @Override
    public final void onDestroy() {
        if (this.player != null) {
            this.player.release();
        }
        this.backgroundExecutor.shutdownNow();
        super.onDestroy();
    }
}
