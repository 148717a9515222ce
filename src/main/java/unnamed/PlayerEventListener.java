package unnamed;

import com.dorsavan.app.ui.PlayerActivity;

/** Follows the player of the player screen: hides the spinner once it is ready, shows playback errors. */
public final class PlayerEventListener implements PlayerListener {
    public final PlayerActivity activity;

    public PlayerEventListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == 3) {
            this.activity.binding.loadingView.setVisibility(8);
        }
    }

    @Override
    public void onPlayerError(Exception error) {
        this.activity.binding.loadingView.setVisibility(8);
        this.activity.setErrorVisible(true);
        this.activity.binding.statusText.setText("Playback failed: " + error.getMessage());
    }
}
