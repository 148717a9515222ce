package unnamed;

import com.dorsavan.app.model.Movie;
import com.dorsavan.app.ui.MainActivity;

import java.util.function.Consumer;

/** A long press on a continue-watching card removes it from continue watching. */
public final class ContinueLongPressListener implements Consumer<Movie> {
    public final MainActivity activity;
    public final int kind;

    public ContinueLongPressListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Movie movie) {
        LocalData.removeContinueWatching(activity, movie);
        activity.updateContinueAndMyList();
    }
}
