/*
 * Builds each movie card in code as a vertical LinearLayout, with a poster ImageView above a title
 * TextView, and binds a movie to the card in onBindViewHolder. setItems replaces the whole list
 * and redraws every card. The click and optional long-press callbacks capture the movie bound to
 * that card. Posters load through ImageLoader, which tags each poster with its URL so that a
 * reused card keeps only its latest image.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavan.app.model.Movie;
import com.dorsavan.tv.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Movie cards: a poster with the title below. A click hands the movie to onClick. Cards of a
 * fixed width suit a horizontal row; otherwise each card fills its grid cell.
 */
public class MovieRowAdapter extends RecyclerView.Adapter<MovieRowAdapter.Holder> {
    public final ArrayList<Movie> items = new ArrayList<>();
    public final Consumer<Movie> onClick;
    public final boolean fixedWidth;
    public final Consumer<Movie> onLongPress;

    public MovieRowAdapter(Consumer<Movie> onClick, boolean fixedWidth) {
        this(onClick, fixedWidth, null);
    }

    protected MovieRowAdapter(Consumer<Movie> onClick, boolean fixedWidth, Consumer<Movie> onLongPress) {
        this.onClick = onClick;
        this.fixedWidth = fixedWidth;
        this.onLongPress = onLongPress;
    }

    /**
     * Copies the given movies into items, so later changes to the caller's list do not reach the
     * adapter. notifyDataSetChanged then rebinds every visible card.
     */
    public final void setItems(List movies) {
        items.clear();
        items.addAll(movies);
        notifyDataSetChanged();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Sizes are given in dp and scaled by density. At density 2.0 the padding is 12 px, a
        // fixed-width card is 320 px wide and the poster is 440 px tall.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding((int) (6 * density), (int) (6 * density), (int) (6 * density), (int) (6 * density));
        card.setFocusable(true);
        card.setBackgroundResource(R.drawable.bg_tv_focus);
        // Cards grow to 108% while they have focus, and no further focus listener is chained.
        card.setOnFocusChangeListener(new FocusScaleListener(1.08F, null));
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. Fixed-width cards are 160 dp wide, and other
        // cards fill the width of their cell.
        card.setLayoutParams(new RecyclerView.LayoutParams(fixedWidth ? (int) (160 * density) : -1, -2));
        ImageView poster = new ImageView(context);
        poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        poster.setBackgroundColor(0xFF2A2F36);
        card.addView(poster, new LinearLayout.LayoutParams(-1, (int) (220 * density)));
        TextView title = new TextView(context);
        title.setTextColor(context.getColor(R.color.dorsavan_white));
        title.setMaxLines(2);
        card.addView(title);
        return new Holder(card, poster, title);
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        Movie movie = items.get(position);
        holder.title.setText(movie.getTitle());
        ImageLoader.load(holder.poster, movie.getPosterUrl(), movie.getTitle(), 8.0F);
        holder.itemView.setOnClickListener(view -> onClick.accept(movie));
        // onLongPress is fixed for each adapter, so either every card gets a long-click handler or
        // none does. Returning true consumes the long press, so it does not also count as a click.
        if (onLongPress != null) {
            holder.itemView.setOnLongClickListener(view -> {
                onLongPress.accept(movie);
                return true;
            });
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView poster;
        public final TextView title;

        public Holder(View card, ImageView poster, TextView title) {
            super(card);
            this.poster = poster;
            this.title = title;
        }
    }
}
