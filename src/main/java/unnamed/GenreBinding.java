/*
 * Looks up the genre screen's title, status text and list views once from the inflated root, so
 * callers read fields instead of calling findViewById again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavan.tv.R;

/** The views of layout/activity_genre. */
public final class GenreBinding {
    public final TextView title;
    public final TextView statusText;
    public final RecyclerView list;

    public GenreBinding(View root) {
        this.title = root.findViewById(R.id.genreName);
        this.statusText = root.findViewById(R.id.genreStatus);
        this.list = root.findViewById(R.id.genreList);
    }
}
