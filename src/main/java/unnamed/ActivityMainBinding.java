/*
 * Holds fixed references to the home screen's 40 views, so callers reach them by field instead of
 * repeated lookups. The class does no lookup itself; its constructor only stores the references it
 * is given. Every field is final, so a binding stays tied to one inflated layout, and a new layout
 * needs a new binding.
 */
package unnamed;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** The views of layout/activity_main, looked up once by MainActivity. */
public final class ActivityMainBinding {
    /**
     * The top-level FrameLayout. It comes first, and every other argument follows in alphabetical
     * order of name.
     */
    public final FrameLayout root;
    public final LinearLayout announcementBar;
    public final TextView announcementCloseButton;
    public final TextView announcementMessage;
    public final TextView announcementTitle;
    /**
     * Progress bar and status text for the catalog load, separate from the content sections.
     */
    public final ProgressBar catalogProgress;
    public final TextView catalogStatus;
    /**
     * Content rows pair a RecyclerView (the names ending in List, plus myList) with a LinearLayout
     * ending in Section; heroSection is a FrameLayout instead.
     */
    public final RecyclerView chinaList;
    public final LinearLayout chinaSection;
    public final RecyclerView continueList;
    public final LinearLayout continueSection;
    public final LinearLayout genreChipContainer;
    public final LinearLayout genreSectionsContainer;
    public final TextView genreTitle;
    /**
     * The hero area mixes an ImageView, TextViews and two Buttons, so any cast made elsewhere must
     * match these exact types.
     */
    public final ImageView heroImage;
    public final Button heroInfoButton;
    public final TextView heroLetter;
    public final TextView heroMeta;
    public final TextView heroOverview;
    public final Button heroPlayButton;
    public final FrameLayout heroSection;
    public final TextView heroTitle;
    public final NestedScrollView homeScroll;
    public final RecyclerView koreaList;
    public final LinearLayout koreaSection;
    public final RecyclerView moviesList;
    public final LinearLayout moviesSection;
    public final RecyclerView myList;
    /**
     * A TextView, not a Button, like settingsButton and the top tabs, so any click handling is set
     * on the TextView.
     */
    public final TextView myListNavButton;
    public final LinearLayout myListSection;
    public final RecyclerView recentList;
    public final LinearLayout recentSection;
    public final RecyclerView seriesList;
    public final LinearLayout seriesSection;
    public final TextView settingsButton;
    public final RecyclerView topRatedList;
    public final LinearLayout topRatedSection;
    /**
     * Three TextView tabs for home, movies and TV.
     */
    public final TextView topTabHome;
    public final TextView topTabMovies;
    public final TextView topTabTv;

    /**
     * All 40 parameters are positional and many share a type. Swapping two TextViews or two
     * RecyclerViews still compiles but binds the wrong view, so keep any new view in the same
     * alphabetical slot in both the field list and the caller.
     */
    public ActivityMainBinding(FrameLayout root, LinearLayout announcementBar, TextView announcementCloseButton,
                               TextView announcementMessage, TextView announcementTitle,
                               ProgressBar catalogProgress, TextView catalogStatus, RecyclerView chinaList,
                               LinearLayout chinaSection, RecyclerView continueList, LinearLayout continueSection,
                               LinearLayout genreChipContainer, LinearLayout genreSectionsContainer,
                               TextView genreTitle, ImageView heroImage, Button heroInfoButton,
                               TextView heroLetter, TextView heroMeta, TextView heroOverview,
                               Button heroPlayButton, FrameLayout heroSection, TextView heroTitle,
                               NestedScrollView homeScroll, RecyclerView koreaList, LinearLayout koreaSection,
                               RecyclerView moviesList, LinearLayout moviesSection, RecyclerView myList,
                               TextView myListNavButton, LinearLayout myListSection, RecyclerView recentList,
                               LinearLayout recentSection, RecyclerView seriesList, LinearLayout seriesSection,
                               TextView settingsButton, RecyclerView topRatedList, LinearLayout topRatedSection,
                               TextView topTabHome, TextView topTabMovies, TextView topTabTv) {
        this.root = root;
        this.announcementBar = announcementBar;
        this.announcementCloseButton = announcementCloseButton;
        this.announcementMessage = announcementMessage;
        this.announcementTitle = announcementTitle;
        this.catalogProgress = catalogProgress;
        this.catalogStatus = catalogStatus;
        this.chinaList = chinaList;
        this.chinaSection = chinaSection;
        this.continueList = continueList;
        this.continueSection = continueSection;
        this.genreChipContainer = genreChipContainer;
        this.genreSectionsContainer = genreSectionsContainer;
        this.genreTitle = genreTitle;
        this.heroImage = heroImage;
        this.heroInfoButton = heroInfoButton;
        this.heroLetter = heroLetter;
        this.heroMeta = heroMeta;
        this.heroOverview = heroOverview;
        this.heroPlayButton = heroPlayButton;
        this.heroSection = heroSection;
        this.heroTitle = heroTitle;
        this.homeScroll = homeScroll;
        this.koreaList = koreaList;
        this.koreaSection = koreaSection;
        this.moviesList = moviesList;
        this.moviesSection = moviesSection;
        this.myList = myList;
        this.myListNavButton = myListNavButton;
        this.myListSection = myListSection;
        this.recentList = recentList;
        this.recentSection = recentSection;
        this.seriesList = seriesList;
        this.seriesSection = seriesSection;
        this.settingsButton = settingsButton;
        this.topRatedList = topRatedList;
        this.topRatedSection = topRatedSection;
        this.topTabHome = topTabHome;
        this.topTabMovies = topTabMovies;
        this.topTabTv = topTabTv;
    }
}
