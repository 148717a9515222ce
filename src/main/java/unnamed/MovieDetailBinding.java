/*
 * Holds the detail screen's views, found once by id from the inflated root. These are the title,
 * meta, overview and info texts, the play and My List buttons, and the related titles section with
 * its list.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavan.tv.R;

/** The views of layout/activity_movie_detail. */
public final class MovieDetailBinding {
    public final TextView title;
    public final TextView meta;
    public final TextView overview;
    public final TextView info;
    public final Button playButton;
    public final Button myListButton;
    /**
     * findViewById returns null for an id that is missing from the layout, and the field then
     * stays null.
     */
    public final LinearLayout relatedSection;
    public final RecyclerView relatedList;

    public MovieDetailBinding(View root) {
        this.title = root.findViewById(R.id.detailTitle);
        this.meta = root.findViewById(R.id.detailMeta);
        this.overview = root.findViewById(R.id.detailOverview);
        this.info = root.findViewById(R.id.detailInfo);
        this.playButton = root.findViewById(R.id.detailPlayButton);
        this.myListButton = root.findViewById(R.id.detailMyListButton);
        this.relatedSection = root.findViewById(R.id.relatedSection);
        this.relatedList = root.findViewById(R.id.relatedList);
    }
}
