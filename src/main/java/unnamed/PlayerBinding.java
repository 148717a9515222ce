/*
 * Holds the player screen's video view, loading indicator and status text, found by id from the
 * inflated root. PlayerEventListener hides the loading view and writes errors into the status
 * text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.dorsavan.tv.R;

/** The views of layout/activity_player, looked up once by PlayerActivity. */
public final class PlayerBinding {
    public final PlayerView playerView;
    public final View loadingView;
    public final TextView statusText;

    public PlayerBinding(View root) {
        this.playerView = root.findViewById(R.id.playerView);
        this.loadingView = root.findViewById(R.id.loadingView);
        this.statusText = root.findViewById(R.id.statusText);
    }
}
