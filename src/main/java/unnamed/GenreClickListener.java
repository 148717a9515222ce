package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorsavan.app.ui.GenreActivity;
import com.dorsavan.app.ui.MainActivity;

/** Opens the genre screen for a genre row's section (kind 1) or a genre chip's category (kind 2). */
public final class GenreClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;
    public final Object item;

    public GenreClickListener(MainActivity activity, int kind, Object item) {
        this.activity = activity;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, GenreActivity.class);
        intent.putExtra("genre", kind == 1 ? ((CatalogSection) item).name : ((Category) item).title);
        activity.startActivity(intent);
    }
}
