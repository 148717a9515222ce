// Stands in for the video player library's player view; it keeps the player it shows.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class PlayerView extends View {
    public lo player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(lo player) {
        this.player = player;
    }
}
