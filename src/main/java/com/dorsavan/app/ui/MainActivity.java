/*
 * Builds and runs the home screen of a catalog browser. onCreate binds every required view and
 * throws if one cannot be found, sets up horizontal movie rows with click and focus listeners,
 * then either sends the user to activation when no activation code is stored or shows a cached
 * catalog no older than one day while background tasks are queued. All background work goes
 * through one single-thread executor, so queued tasks run one after another in submission order.
 * rebuildRows is the central render step: it turns homeCatalog, currentTab and config into the
 * hero banner, the fixed rows, the Korea and China rows and generated genre rows, then ends in
 * updateContinueAndMyList, which filters locally stored entries by the same tab. applyConfig,
 * selectTab and the cache path all lead into rebuildRows, and refreshCatalog limits catalog
 * reloads to one per 30 seconds unless forced.
 */
package com.dorsavan.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavan.app.model.FoundationConfig;
import com.dorsavan.app.model.Movie;
import com.dorsavan.tv.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import unnamed.ActivityMainBinding;
import unnamed.CatalogParser;
import unnamed.CatalogSection;
import unnamed.Category;
import unnamed.ConfigStore;
import unnamed.ContinueAdapter;
import unnamed.ContinueEntry;
import unnamed.ContinueLongPressListener;
import unnamed.DispatchTask;
import unnamed.FocusScaleListener;
import unnamed.GenreClickListener;
import unnamed.HomeCatalog;
import unnamed.HomeClickListener;
import unnamed.HomeTab;
import unnamed.ImageLoader;
import unnamed.LocalData;
import unnamed.MainActivityTask;
import unnamed.MediaTypes;
import unnamed.MovieRowAdapter;
import unnamed.OpenMovieReference;

public final class MainActivity extends Activity {
    public static final int ZERO_VALUE;
    /**
     * Assigned once in onCreate from the views found in the inflated layout; every other method
     * reaches views through it, so none of them can run before that assignment.
     */
    public ActivityMainBinding binding;
    /**
     * Chooses the filter used by rebuildRows and updateContinueAndMyList; it starts at HOME and
     * within this class changes only through selectTab.
     */
    public HomeTab currentTab;
    /**
     * The fixed-row adapters are created and attached to their RecyclerViews in onCreate; later
     * code only replaces their items.
     */
    public MovieRowAdapter moviesAdapter;
    public MovieRowAdapter seriesAdapter;
    public MovieRowAdapter topRatedAdapter;
    public MovieRowAdapter recentAdapter;
    public MovieRowAdapter koreaAdapter;
    public MovieRowAdapter chinaAdapter;
    public MovieRowAdapter myListAdapter;
    /**
     * Its items list is cleared and refilled in place by updateContinueAndMyList, which then calls
     * notifyDataSetChanged.
     */
    public ContinueAdapter continueAdapter;
    /**
     * Holds one adapter per generated genre row; rebuildRows clears and refills it whenever genres
     * are enabled.
     */
    public final ArrayList<MovieRowAdapter> genreRowAdapters;
    /**
     * One worker thread, so tasks submitted here never overlap and run in the order they were
     * given; onDestroy shuts it down.
     */
    public final ExecutorService backgroundExecutor;
    /**
     * The item currently shown in the hero banner, as chosen by rebuildRows; it stays null when no
     * candidate exists and the catalog has no hero.
     */
    public Movie heroMovie;
    /**
     * Null until a catalog is loaded; while it is null, rebuildRows returns at once and
     * applyConfig refreshes only the continue and my-list rows.
     */
    public HomeCatalog homeCatalog;
    /**
     * Replaced in onCreate by the stored config and again on each applyConfig call.
     */
    public FoundationConfig config;
    /**
     * Wall-clock milliseconds of the last accepted refreshCatalog call, used for the 30-second
     * limit.
     */
    public long lastRefreshTime;
    /**
     * Set to true when a refresh is queued; while it is true, refreshCatalog queues nothing, even
     * when forced.
     */
    public boolean refreshing;
    /**
     * Guards the activation check and cache load in onCreate, and is set once the cache step has
     * run.
     */
    public boolean initialLoadDone;

    static {
        ZERO_VALUE = 0;
    }

    public MainActivity() {
        super();
        // A single thread means tasks given to this executor never run concurrently with each
        // other.
        this.backgroundExecutor = Executors.newSingleThreadExecutor();
        this.genreRowAdapters = new ArrayList<>();
        this.currentTab = HomeTab.HOME;
        // This default-built config keeps the field non-null until onCreate loads the stored one.
        this.config = new FoundationConfig(0L, false, null, null, false, null, null, null, null, false, null, false, false, false, false, false, false, false, false, 0, 1048575, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated without a parent; root is passed to setContentView only after every
        // required child has been found.
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        ActivityMainBinding inflated = null;
        int id;
        // Each step stores its id before the lookup, so when a view cannot be found the break
        // leaves id holding that resource and the binding is never built.
        missingId:
        {
            id = R.id.announcementBar;
            LinearLayout announcementBar = (LinearLayout) LocalData.findChildViewById(root, id);
            if (announcementBar == null) {
                break missingId;
            }
            id = R.id.announcementCloseButton;
            TextView announcementCloseButton = (TextView) LocalData.findChildViewById(root, id);
            if (announcementCloseButton == null) {
                break missingId;
            }
            id = R.id.announcementMessage;
            TextView announcementMessage = (TextView) LocalData.findChildViewById(root, id);
            if (announcementMessage == null) {
                break missingId;
            }
            id = R.id.announcementTitle;
            TextView announcementTitle = (TextView) LocalData.findChildViewById(root, id);
            if (announcementTitle == null) {
                break missingId;
            }
            id = R.id.catalogProgress;
            ProgressBar catalogProgress = (ProgressBar) LocalData.findChildViewById(root, id);
            if (catalogProgress == null) {
                break missingId;
            }
            id = R.id.catalogStatus;
            TextView catalogStatus = (TextView) LocalData.findChildViewById(root, id);
            if (catalogStatus == null) {
                break missingId;
            }
            id = R.id.chinaList;
            RecyclerView chinaList = (RecyclerView) LocalData.findChildViewById(root, id);
            if (chinaList == null) {
                break missingId;
            }
            id = R.id.chinaSection;
            LinearLayout chinaSection = (LinearLayout) LocalData.findChildViewById(root, id);
            if (chinaSection == null) {
                break missingId;
            }
            id = R.id.continueList;
            RecyclerView continueList = (RecyclerView) LocalData.findChildViewById(root, id);
            if (continueList == null) {
                break missingId;
            }
            id = R.id.continueSection;
            LinearLayout continueSection = (LinearLayout) LocalData.findChildViewById(root, id);
            if (continueSection == null) {
                break missingId;
            }
            id = R.id.genreChipContainer;
            LinearLayout genreChipContainer = (LinearLayout) LocalData.findChildViewById(root, id);
            if (genreChipContainer == null) {
                break missingId;
            }
            id = R.id.genreSectionsContainer;
            LinearLayout genreSectionsContainer = (LinearLayout) LocalData.findChildViewById(root, id);
            if (genreSectionsContainer == null) {
                break missingId;
            }
            id = R.id.genreTitle;
            TextView genreTitle = (TextView) LocalData.findChildViewById(root, id);
            if (genreTitle == null) {
                break missingId;
            }
            id = R.id.heroImage;
            ImageView heroImage = (ImageView) LocalData.findChildViewById(root, id);
            if (heroImage == null) {
                break missingId;
            }
            id = R.id.heroInfoButton;
            Button heroInfoButton = (Button) LocalData.findChildViewById(root, id);
            if (heroInfoButton == null) {
                break missingId;
            }
            id = R.id.heroLetter;
            TextView heroLetter = (TextView) LocalData.findChildViewById(root, id);
            if (heroLetter == null) {
                break missingId;
            }
            id = R.id.heroMeta;
            TextView heroMeta = (TextView) LocalData.findChildViewById(root, id);
            if (heroMeta == null) {
                break missingId;
            }
            id = R.id.heroOverview;
            TextView heroOverview = (TextView) LocalData.findChildViewById(root, id);
            if (heroOverview == null) {
                break missingId;
            }
            id = R.id.heroPlayButton;
            Button heroPlayButton = (Button) LocalData.findChildViewById(root, id);
            if (heroPlayButton == null) {
                break missingId;
            }
            id = R.id.heroSection;
            FrameLayout heroSection = (FrameLayout) LocalData.findChildViewById(root, id);
            if (heroSection == null) {
                break missingId;
            }
            id = R.id.heroTitle;
            TextView heroTitle = (TextView) LocalData.findChildViewById(root, id);
            if (heroTitle == null) {
                break missingId;
            }
            id = R.id.homeScroll;
            NestedScrollView homeScroll = (NestedScrollView) LocalData.findChildViewById(root, id);
            if (homeScroll == null) {
                break missingId;
            }
            id = R.id.koreaList;
            RecyclerView koreaList = (RecyclerView) LocalData.findChildViewById(root, id);
            if (koreaList == null) {
                break missingId;
            }
            id = R.id.koreaSection;
            LinearLayout koreaSection = (LinearLayout) LocalData.findChildViewById(root, id);
            if (koreaSection == null) {
                break missingId;
            }
            id = R.id.moviesList;
            RecyclerView moviesList = (RecyclerView) LocalData.findChildViewById(root, id);
            if (moviesList == null) {
                break missingId;
            }
            id = R.id.moviesSection;
            LinearLayout moviesSection = (LinearLayout) LocalData.findChildViewById(root, id);
            if (moviesSection == null) {
                break missingId;
            }
            id = R.id.myList;
            RecyclerView myList = (RecyclerView) LocalData.findChildViewById(root, id);
            if (myList == null) {
                break missingId;
            }
            id = R.id.myListNavButton;
            TextView myListNavButton = (TextView) LocalData.findChildViewById(root, id);
            if (myListNavButton == null) {
                break missingId;
            }
            id = R.id.myListSection;
            LinearLayout myListSection = (LinearLayout) LocalData.findChildViewById(root, id);
            if (myListSection == null) {
                break missingId;
            }
            id = R.id.recentList;
            RecyclerView recentList = (RecyclerView) LocalData.findChildViewById(root, id);
            if (recentList == null) {
                break missingId;
            }
            id = R.id.recentSection;
            LinearLayout recentSection = (LinearLayout) LocalData.findChildViewById(root, id);
            if (recentSection == null) {
                break missingId;
            }
            id = R.id.seriesList;
            RecyclerView seriesList = (RecyclerView) LocalData.findChildViewById(root, id);
            if (seriesList == null) {
                break missingId;
            }
            id = R.id.seriesSection;
            LinearLayout seriesSection = (LinearLayout) LocalData.findChildViewById(root, id);
            if (seriesSection == null) {
                break missingId;
            }
            id = R.id.settingsButton;
            TextView settingsButton = (TextView) LocalData.findChildViewById(root, id);
            if (settingsButton == null) {
                break missingId;
            }
            id = R.id.topRatedList;
            RecyclerView topRatedList = (RecyclerView) LocalData.findChildViewById(root, id);
            if (topRatedList == null) {
                break missingId;
            }
            id = R.id.topRatedSection;
            LinearLayout topRatedSection = (LinearLayout) LocalData.findChildViewById(root, id);
            if (topRatedSection == null) {
                break missingId;
            }
            id = R.id.topTabHome;
            TextView topTabHome = (TextView) LocalData.findChildViewById(root, id);
            if (topTabHome == null) {
                break missingId;
            }
            id = R.id.topTabMovies;
            TextView topTabMovies = (TextView) LocalData.findChildViewById(root, id);
            if (topTabMovies == null) {
                break missingId;
            }
            id = R.id.topTabTv;
            TextView topTabTv = (TextView) LocalData.findChildViewById(root, id);
            if (topTabTv == null) {
                break missingId;
            }
            // This line is reached only when every lookup succeeded; root is cast to FrameLayout,
            // so the layout's root element must be one.
            inflated = new ActivityMainBinding((FrameLayout) root, announcementBar, announcementCloseButton,
                    announcementMessage, announcementTitle, catalogProgress, catalogStatus, chinaList, chinaSection,
                    continueList, continueSection, genreChipContainer, genreSectionsContainer, genreTitle, heroImage,
                    heroInfoButton, heroLetter, heroMeta, heroOverview, heroPlayButton, heroSection, heroTitle,
                    homeScroll, koreaList, koreaSection, moviesList, moviesSection, myList, myListNavButton,
                    myListSection, recentList, recentSection, seriesList, seriesSection, settingsButton,
                    topRatedList, topRatedSection, topTabHome, topTabMovies, topTabTv);
        }
        // For example, if heroMeta is absent, id here is R.id.heroMeta and the exception message
        // ends with that id's full resource name.
        if (inflated == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        this.binding = inflated;
        setContentView(root);
        // The stored config replaces the default before any view is set up from it.
        this.config = ConfigStore.loadFoundationConfig(this);
        // Each adapter is given an OpenMovieReference that names this activity's openMovie method,
        // so every fixed row refers to the same handler.
        this.continueAdapter = new ContinueAdapter(new OpenMovieReference(1, this, MainActivity.class, "openMovie", "openMovie(Lcom/dorsavan/app/model/Movie;)V", 3), new ContinueLongPressListener(this, 2));
        this.topRatedAdapter = new MovieRowAdapter(new OpenMovieReference(1, this, MainActivity.class, "openMovie", "openMovie(Lcom/dorsavan/app/model/Movie;)V", 4), true);
        this.recentAdapter = new MovieRowAdapter(new OpenMovieReference(1, this, MainActivity.class, "openMovie", "openMovie(Lcom/dorsavan/app/model/Movie;)V", 5), true);
        this.moviesAdapter = new MovieRowAdapter(new OpenMovieReference(1, this, MainActivity.class, "openMovie", "openMovie(Lcom/dorsavan/app/model/Movie;)V", 6), true);
        this.seriesAdapter = new MovieRowAdapter(new OpenMovieReference(1, this, MainActivity.class, "openMovie", "openMovie(Lcom/dorsavan/app/model/Movie;)V", 7), true);
        this.koreaAdapter = new MovieRowAdapter(new OpenMovieReference(1, this, MainActivity.class, "openMovie", "openMovie(Lcom/dorsavan/app/model/Movie;)V", 8), true);
        this.chinaAdapter = new MovieRowAdapter(new OpenMovieReference(1, this, MainActivity.class, "openMovie", "openMovie(Lcom/dorsavan/app/model/Movie;)V", 9), true);
        this.myListAdapter = new MovieRowAdapter(new OpenMovieReference(1, this, MainActivity.class, "openMovie", "openMovie(Lcom/dorsavan/app/model/Movie;)V", 10), true);

        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the continue-watching row scrolls
        // sideways.
        this.binding.continueList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.binding.continueList.setAdapter(this.continueAdapter);
        // Pairs each fixed RecyclerView with its adapter so the loop below can set them all up the
        // same way.
        List<Pair> rows = CollectionsKt.listOf(new Pair[]{
                new Pair(this.binding.topRatedList, this.topRatedAdapter),
                new Pair(this.binding.recentList, this.recentAdapter),
                new Pair(this.binding.moviesList, this.moviesAdapter),
                new Pair(this.binding.seriesList, this.seriesAdapter),
                new Pair(this.binding.koreaList, this.koreaAdapter),
                new Pair(this.binding.chinaList, this.chinaAdapter),
                new Pair(this.binding.myList, this.myListAdapter)
        });

        for (Pair item : rows) {
            RecyclerView recyclerView = (RecyclerView) item.getFirst();
            MovieRowAdapter adapter = (MovieRowAdapter) item.getSecond();
            recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
            recyclerView.setAdapter(adapter);
            // With no item animator, setItems updates redraw the row without change animations.
            recyclerView.setItemAnimator(null);
        }

        this.binding.heroInfoButton.setOnClickListener(new HomeClickListener(this, 0));
        this.binding.heroPlayButton.setOnClickListener(new HomeClickListener(this, 1));
        this.binding.topTabHome.setOnClickListener(new HomeClickListener(this, 2));
        this.binding.topTabMovies.setOnClickListener(new HomeClickListener(this, 3));
        this.binding.topTabTv.setOnClickListener(new HomeClickListener(this, 4));
        this.binding.myListNavButton.setOnClickListener(new HomeClickListener(this, 5));
        this.binding.settingsButton.setOnClickListener(new HomeClickListener(this, 6));
        this.binding.announcementCloseButton.setOnClickListener(new HomeClickListener(this, 7));

        // Every top-bar and hero control can take focus but not in touch mode, so touching one
        // does not leave it focused; each gets a FocusScaleListener with factor 1.05.
        for (TextView item : CollectionsKt.listOf(new TextView[]{this.binding.topTabHome, this.binding.topTabMovies, this.binding.topTabTv, this.binding.myListNavButton, this.binding.settingsButton, this.binding.heroPlayButton, this.binding.heroInfoButton, this.binding.announcementCloseButton})) {
            item.setFocusable(true);
            item.setFocusableInTouchMode(false);
            item.setOnFocusChangeListener(new FocusScaleListener(1.05F, null));
        }

        // This first call runs before any catalog exists, so it only sets section visibility, the
        // announcement and the continue and my-list rows.
        this.applyConfig(this.config);
        // On a new instance initialLoadDone starts false and homeCatalog starts null, so this
        // block runs and the cache is consulted.
        if (!this.initialLoadDone) {
            String code = LocalData.getActivationCode(this);
            // With no stored activation code, openActivation starts ActivationActivity and
            // finishes this activity.
            if (code == null) {
                this.openActivation(null);
            } else {
                HomeCatalog cachedCatalog;
                // The cache file is read only when no catalog is already held.
                if (this.homeCatalog == null) {
                    // Any failure reading or parsing the cache lands in the catch and is treated
                    // as no cache, so a damaged file does not stop startup.
                    try {
                        File file = new File(getFilesDir(), "home_cache_v1102.json");
                        // The cached catalog is used only while it is at most one day old.
                        if (file.exists() && System.currentTimeMillis() - file.lastModified() <= 86400000L) {
                            String json = FilesKt.readText(file, Charsets.UTF_8);
                            cachedCatalog = CatalogParser.parseHomeCatalog(new JSONObject(json));
                        } else {
                            cachedCatalog = null;
                        }
                    } catch (Exception exception) {
                        cachedCatalog = null;
                    }
                } else {
                    cachedCatalog = null;
                }
                // A usable cache draws the screen at once; applyConfig runs again so visibility is
                // judged with a catalog present, and that call runs rebuildRows a second time.
                if (cachedCatalog != null) {
                    this.homeCatalog = cachedCatalog;
                    this.rebuildRows();
                    this.renderGenreChips(cachedCatalog.categories);
                    this.applyConfig(this.config);
                    // For example, a totalTitles of 1250 shows "1250 titles • refreshing".
                    this.binding.catalogStatus.setText(cachedCatalog.totalTitles + " titles • refreshing");
                    // 8 is View.GONE, because the cached rows are already on screen.
                    this.binding.catalogProgress.setVisibility(8);
                }

                this.initialLoadDone = true;
                // 0 is View.VISIBLE, so the progress bar shows when nothing was cached.
                if (cachedCatalog == null) {
                    this.binding.catalogProgress.setVisibility(0);
                }

                // This task is submitted before the forced refresh below, so on the single worker
                // thread it runs first.
                this.backgroundExecutor.execute(new DispatchTask(code, this));
            }
        }

        // force skips the 30-second limit but not the refreshing flag.
        this.refreshCatalog(true);
        // Posted to the view's message queue, so it runs on the main thread after the current
        // onCreate work returns.
        this.binding.topTabHome.post(new MainActivityTask(this, 2));
    }

    @Override
    public final void onDestroy() {
        // shutdownNow drops queued tasks and interrupts the one that is running.
        this.backgroundExecutor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The local continue-watching and my-list data are read again on every resume.
        this.updateContinueAndMyList();
        // onResume follows onCreate, whose forced call set lastRefreshTime, so this passes only
        // after 30 s. For example, with a last refresh at 100000 ms, a resume at 120000 ms is
        // skipped and one at 131000 ms queues a refresh.
        this.refreshCatalog(false);
    }

    /**
     * Stores the config, toggles the hero, genre and announcement views from it, then redraws
     * either the whole catalog or just the local rows.
     */
    public final void applyConfig(FoundationConfig nextConfig) {
        this.config = nextConfig;
        // 0 and 8 are View.VISIBLE and View.GONE.
        this.binding.heroSection.setVisibility(nextConfig.getHeroEnabled() ? 0 : 8);
        this.binding.genreTitle.setVisibility(nextConfig.getGenresEnabled() ? 0 : 8);
        this.binding.genreSectionsContainer.setVisibility(nextConfig.getGenresEnabled() ? 0 : 8);
        // The banner needs its flag plus a non-blank title or message.
        boolean showAnnouncement = nextConfig.getAnnouncementEnabled() && (!StringsKt.isBlank(nextConfig.getAnnouncementTitle()) || !StringsKt.isBlank(nextConfig.getAnnouncementMessage()));
        if (showAnnouncement) {
            // For example, version 7, title "Update" and a message whose hashCode is 123 give
            // "7:Update:123". Changing the version, the title or the message gives a new token
            // that no longer matches the stored one.
            String token = nextConfig.getConfigVersion() + ":" + nextConfig.getAnnouncementTitle() + ":" + nextConfig.getAnnouncementMessage().hashCode();
            SharedPreferences prefs = this.getSharedPreferences("dorsavan_foundation_config", 0);
            // The banner is hidden when the stored announcement_seen value equals this token; mode
            // 0 is Context.MODE_PRIVATE.
            showAnnouncement = !Intrinsics.areEqual(prefs.getString("announcement_seen", ""), token);
        }

        if (showAnnouncement) {
            this.binding.announcementTitle.setText(nextConfig.getAnnouncementTitle());
            this.binding.announcementMessage.setText(nextConfig.getAnnouncementMessage());
            this.binding.announcementBar.setVisibility(0);
        } else {
            this.binding.announcementBar.setVisibility(8);
        }

        // With a catalog, the full rebuild runs, and it ends in updateContinueAndMyList itself;
        // otherwise only those two local rows are refreshed.
        if (this.homeCatalog != null) {
            this.rebuildRows();
        } else {
            this.updateContinueAndMyList();
        }

    }

    /**
     * Draws one focusable chip per category into genreChipContainer; clicking a chip passes its
     * Category to a GenreClickListener.
     */
    public final void renderGenreChips(List<Category> categories) {
        // Clearing first means repeated calls replace the chips instead of appending to them.
        this.binding.genreChipContainer.removeAllViews();

        // At most 18 chips are drawn; take returns the whole list when it is shorter.
        for (Category category : CollectionsKt.take(categories, 18)) {
            TextView chip = new TextView(this);
            chip.setText(category.title + "  " + category.subtitle);
            chip.setTextColor(this.getColor(R.color.dorsavan_white));
            chip.setTextSize(13.0F);
            // 17 is Gravity.CENTER.
            chip.setGravity(17);
            int padding = this.dpToPx(18);
            chip.setPadding(padding, 0, padding, 0);
            chip.setBackgroundResource(R.drawable.bg_tv_nav);
            chip.setClickable(true);
            chip.setFocusable(true);
            chip.setOnClickListener(new GenreClickListener(this, 2, category));
            chip.setFocusable(true);
            chip.setFocusableInTouchMode(false);
            chip.setOnFocusChangeListener(new FocusScaleListener(1.06F, null));
            // -2 is WRAP_CONTENT for the width; the height is fixed at 46 dp with a 10 dp end
            // margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, this.dpToPx(46));
            params.setMarginEnd(this.dpToPx(10));
            this.binding.genreChipContainer.addView(chip, params);
        }

    }

    /**
     * Multiplies by display density and truncates toward zero. At density 1.5, 46 dp gives 69 px
     * and 15 dp gives 22 px, since 22.5 is truncated.
     */
    public final int dpToPx(int value) {
        return (int)((float)value * this.getResources().getDisplayMetrics().density);
    }

    /**
     * The movie is packed into the intent by LocalData.putMovie and opened in MovieDetailActivity.
     */
    public final void openMovie(Movie movie) {
        Intent intent = new Intent(this, MovieDetailActivity.class);
        LocalData.putMovie(intent, movie);
        this.startActivity(intent);
    }

    /**
     * Queues a catalog reload on the worker thread unless one is already marked as running or the
     * last one was under 30 s ago, with force skipping only the time check.
     */
    public final void refreshCatalog(boolean force) {
        long now = System.currentTimeMillis();
        // For example, with lastRefreshTime 50000 and now 70000, the 20000 ms gap is under 30000,
        // so an unforced call does nothing.
        if (!this.refreshing && (force || now - this.lastRefreshTime >= 30000L)) {
            // The flag and timestamp are set before submission, so any later call made while the
            // flag is still true returns without queuing.
            this.refreshing = true;
            this.lastRefreshTime = now;
            this.backgroundExecutor.execute(new MainActivityTask(this, 3));
        }
    }

    /**
     * Reloads continue-watching entries and my-list movies from LocalData, filters both by
     * currentTab, and shows each section only when it has items and its config flag is on.
     */
    public final void updateContinueAndMyList() {
        List<ContinueEntry> continueList = LocalData.getContinueWatching(this);
        // HOME keeps every entry. MOVIES keeps entries whose type counts as a movie and that are
        // not series-like, and TV keeps the exact complement, so each entry falls into exactly one
        // of the two filtered lists.
        switch (this.currentTab) {
            case HOME:
                break;
            case MOVIES: {
                ArrayList<ContinueEntry> filtered = new ArrayList<>();
                for (ContinueEntry item : continueList) {
                    if (MediaTypes.isMovie(item.movie.getType()) && !item.movie.isSeriesLike()) {
                        filtered.add(item);
                    }
                }
                continueList = filtered;
                break;
            }
            case TV: {
                ArrayList<ContinueEntry> filtered = new ArrayList<>();
                for (ContinueEntry item : continueList) {
                    if (item.movie.isSeriesLike() || !MediaTypes.isMovie(item.movie.getType())) {
                        filtered.add(item);
                    }
                }
                continueList = filtered;
                break;
            }
            // Any HomeTab value other than these three throws NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }

        ContinueAdapter adapter = this.continueAdapter;
        // The initial capacity is the entry count, because continueList is a collection.
        List<Movie> visible = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(continueList, 10));

        for (ContinueEntry item : continueList) {
            visible.add(item.movie);
        }

        // The adapter's own list is changed in place and then fully redrawn.
        ArrayList items = adapter.items;
        items.clear();
        items.addAll(visible);
        adapter.notifyDataSetChanged();
        // The section is hidden when the filtered list is empty or the config turns continue
        // watching off.
        this.binding.continueSection.setVisibility(continueList.isEmpty() || !this.config.getContinueWatchingEnabled() ? 8 : 0);
        // The same tab rule used above is applied to the stored my-list movies.
        List<Movie> liked = LocalData.getMyList(this);
        switch (this.currentTab) {
            case HOME:
                break;
            case MOVIES: {
                ArrayList<Movie> filtered = new ArrayList<>();
                for (Movie movie : liked) {
                    if (MediaTypes.isMovie(movie.getType()) && !movie.isSeriesLike()) {
                        filtered.add(movie);
                    }
                }
                liked = filtered;
                break;
            }
            case TV: {
                ArrayList<Movie> filtered = new ArrayList<>();
                for (Movie movie : liked) {
                    if (movie.isSeriesLike() || !MediaTypes.isMovie(movie.getType())) {
                        filtered.add(movie);
                    }
                }
                liked = filtered;
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.myListAdapter.setItems(liked);
        // The section is hidden when nothing is left after filtering or when the config turns the
        // list off.
        this.binding.myListSection.setVisibility(liked.isEmpty() || !this.config.getMyListEnabled() ? 8 : 0);
    }

    /**
     * Redraws every catalog-driven part of the screen for currentTab, and does nothing while
     * homeCatalog is null.
     */
    public final void rebuildRows() {
        HomeCatalog catalog = this.homeCatalog;
        if (catalog != null) {
            Movie hero = catalog.hero;
            List<CatalogSection> sections = catalog.sections;
            ArrayList<Movie> recent = catalog.recent;
            ArrayList<Movie> topRated = catalog.topRated;
            ArrayList<Movie> sectionMovies = new ArrayList<>();
            for (CatalogSection section : sections) {
                sectionMovies.addAll(section.movies);
            }
            // Order decides which copy survives deduplication: top-rated first, then recent, then
            // each section in catalog order.
            List<Movie> combined = CollectionsKt.plus(CollectionsKt.plus(topRated, recent), sectionMovies);
            ArrayList<Movie> unique = new ArrayList<>();
            HashSet<String> seen = new HashSet<>();

            // HashSet.add returns false for a key it already holds, so only the first item with
            // each stableKey is kept. For example, a title in both topRated and a section keeps
            // its top-rated position.
            for (Movie item : combined) {
                if (seen.add(item.stableKey())) {
                    unique.add(item);
                }
            }

            // movies and tv split unique with the same complementary rule as the tab filters, so
            // each item lands in exactly one of them.
            ArrayList<Movie> movies = new ArrayList<>();
            for (Movie movie : unique) {
                if (MediaTypes.isMovie(movie.getType()) && !movie.isSeriesLike()) {
                    movies.add(movie);
                }
            }
            ArrayList<Movie> tv = new ArrayList<>();
            for (Movie movie : unique) {
                if (movie.isSeriesLike() || !MediaTypes.isMovie(movie.getType())) {
                    tv.add(movie);
                }
            }

            // The top-rated and recent rows use their own lists, filtered by tab but not
            // deduplicated against each other.
            List<Movie> visibleTopRated;
            switch (this.currentTab) {
                case HOME:
                    visibleTopRated = topRated;
                    break;
                case MOVIES:
                    visibleTopRated = new ArrayList<>();
                    for (Movie movie : topRated) {
                        if (MediaTypes.isMovie(movie.getType()) && !movie.isSeriesLike()) {
                            visibleTopRated.add(movie);
                        }
                    }
                    break;
                case TV:
                    visibleTopRated = new ArrayList<>();
                    for (Movie movie : topRated) {
                        if (movie.isSeriesLike() || !MediaTypes.isMovie(movie.getType())) {
                            visibleTopRated.add(movie);
                        }
                    }
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            List<Movie> visibleRecent;
            switch (this.currentTab) {
                case HOME:
                    visibleRecent = recent;
                    break;
                case MOVIES:
                    visibleRecent = new ArrayList<>();
                    for (Movie movie : recent) {
                        if (MediaTypes.isMovie(movie.getType()) && !movie.isSeriesLike()) {
                            visibleRecent.add(movie);
                        }
                    }
                    break;
                case TV:
                    visibleRecent = new ArrayList<>();
                    for (Movie movie : recent) {
                        if (movie.isSeriesLike() || !MediaTypes.isMovie(movie.getType())) {
                            visibleRecent.add(movie);
                        }
                    }
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            this.topRatedAdapter.setItems(visibleTopRated);
            this.recentAdapter.setItems(visibleRecent);
            // Both rows need their config flag on and at least one item left after filtering.
            this.binding.topRatedSection.setVisibility(this.config.getTopRatedEnabled() && !visibleTopRated.isEmpty() ? 0 : 8);
            this.binding.recentSection.setVisibility(this.config.getRecentEnabled() && !visibleRecent.isEmpty() ? 0 : 8);
            // The movies and series rows show at most 32 items each.
            this.moviesAdapter.setItems(CollectionsKt.take(movies, 32));
            this.seriesAdapter.setItems(CollectionsKt.take(tv, 32));

            CatalogSection korea = null;
            for (CatalogSection section : sections) {
                // Section names are trimmed and lower-cased with Locale.ROOT before matching, and
                // the first match wins. For example, " K-Drama " becomes "k-drama" and matches.
                Set keys = SetsKt.setOf(new String[]{"serial korea", "korean series", "k-drama"});
                String key = StringsKt.trim(section.name).toString().toLowerCase(Locale.ROOT);
                if (keys.contains(key)) {
                    korea = section;
                    break;
                }
            }
            // The Korea and China rows are not filtered by tab; when no section matches, the row
            // gets an empty list.
            List<Movie> koreaMovies = korea != null ? korea.movies : null;
            if (koreaMovies == null) {
                koreaMovies = CollectionsKt.emptyList();
            }

            CatalogSection china = null;
            for (CatalogSection section : sections) {
                Set keys = SetsKt.setOf(new String[]{"serial china", "chinese series", "c-drama"});
                String key = StringsKt.trim(section.name).toString().toLowerCase(Locale.ROOT);
                if (keys.contains(key)) {
                    china = section;
                    break;
                }
            }
            List<Movie> chinaMovies = china != null ? china.movies : null;
            if (chinaMovies == null) {
                chinaMovies = CollectionsKt.emptyList();
            }

            this.koreaAdapter.setItems(koreaMovies);
            this.chinaAdapter.setItems(chinaMovies);
            // The movies row hides on the TV tab; the series, Korea and China rows hide on the
            // MOVIES tab; and each also hides when empty.
            this.binding.moviesSection.setVisibility(this.currentTab != HomeTab.TV && !movies.isEmpty() ? 0 : 8);
            this.binding.seriesSection.setVisibility(this.currentTab != HomeTab.MOVIES && !tv.isEmpty() ? 0 : 8);
            this.binding.koreaSection.setVisibility(this.currentTab != HomeTab.MOVIES && !koreaMovies.isEmpty() ? 0 : 8);
            this.binding.chinaSection.setVisibility(this.currentTab != HomeTab.MOVIES && !chinaMovies.isEmpty() ? 0 : 8);
            List heroCandidates;
            // HOME tries the catalog hero first, then recent, then top-rated; MOVIES and TV take
            // the first item of their partition.
            switch (this.currentTab) {
                case HOME:
                    heroCandidates = CollectionsKt.plus(CollectionsKt.plus(hero != null ? CollectionsKt.listOf(hero) : CollectionsKt.emptyList(), recent), topRated);
                    break;
                case MOVIES:
                    heroCandidates = movies;
                    break;
                case TV:
                    heroCandidates = tv;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // When the tab's list is empty, the catalog hero is used instead, and it may itself be
            // null.
            Movie candidate = heroCandidates.isEmpty() ? null : (Movie) heroCandidates.get(0);
            if (candidate == null) {
                candidate = hero;
            }

            this.heroMovie = candidate;
            if (candidate != null) {
                this.binding.heroTitle.setText(candidate.getTitle());
                TextView meta = this.binding.heroMeta;
                // Joins metaLine and genres with "   •   ", leaving out any that are blank; -1
                // means no item limit. For example, "A" and "B" give "A   •   B", and a blank
                // metaLine leaves just "B".
                String location = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{StringsKt.isBlank(candidate.metaLine()) ? null : candidate.metaLine(), StringsKt.isBlank(candidate.getGenres()) ? null : candidate.getGenres()}), "   •   ", "", "", -1, "...", null);
                meta.setText(location);
                this.binding.heroOverview.setText(candidate.getOverview());
                this.binding.heroOverview.setVisibility(StringsKt.isBlank(candidate.getOverview()) ? 8 : 0);
                TextView letter = this.binding.heroLetter;
                // Takes the first character of the title in upper case, so "dune" shows "D" and an
                // empty title gives an empty string.
                String firstLetter = StringsKt.take(candidate.getTitle(), 1).toUpperCase(Locale.ROOT);
                letter.setText(firstLetter);
                View letterBox = this.binding.heroLetter;
                String backdropUrl = candidate.getBackdropUrl();
                String posterUrl = candidate.getPosterUrl();
                // The letter placeholder shows only when there is no image at all.
                letterBox.setVisibility((backdropUrl == null || StringsKt.isBlank(backdropUrl)) && (posterUrl == null || StringsKt.isBlank(posterUrl)) ? 0 : 8);
                ImageView image = this.binding.heroImage;
                // The backdrop is preferred; the poster is used when the backdrop is null or blank.
                String imageUrl = backdropUrl != null && !StringsKt.isBlank(backdropUrl) ? backdropUrl : posterUrl;
                ImageLoader.load(image, imageUrl, candidate.getTitle(), 0.0F);
            }

            // Emptied even when genres are disabled, so earlier genre rows do not stay on screen.
            this.binding.genreSectionsContainer.removeAllViews();
            if (this.config.getGenresEnabled()) {
                // The adapter list is rebuilt on each pass to match the rows added below.
                this.genreRowAdapters.clear();
                // Sections already shown in the Korea and China rows are skipped so they do not
                // appear twice.
                Set skip = SetsKt.setOf(new String[]{"serial korea", "korean series", "k-drama", "serial china", "chinese series", "c-drama"});
                for (CatalogSection section : sections) {
                    String key = StringsKt.trim(section.name).toString().toLowerCase(Locale.ROOT);
                    if (!skip.contains(key)) {
                        List<Movie> sectionItems;
                        switch (this.currentTab) {
                            case HOME:
                                sectionItems = section.movies;
                                break;
                            case MOVIES:
                                sectionItems = new ArrayList<>();
                                for (Movie movie : section.movies) {
                                    if (MediaTypes.isMovie(movie.getType()) && !movie.isSeriesLike()) {
                                        sectionItems.add(movie);
                                    }
                                }
                                break;
                            case TV:
                                sectionItems = new ArrayList<>();
                                for (Movie movie : section.movies) {
                                    if (movie.isSeriesLike() || !MediaTypes.isMovie(movie.getType())) {
                                        sectionItems.add(movie);
                                    }
                                }
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        // At most 24 items are shown; a section with nothing left after the tab
                        // filter gets no title and no row.
                        List items = CollectionsKt.take(sectionItems, 24);
                        if (!items.isEmpty()) {
                            TextView title = new TextView(this);
                            title.setText(section.name + "   ›");
                            title.setTextColor(this.getColor(R.color.dorsavan_white));
                            title.setTextSize(20.0F);
                            // Keeps the current typeface family and makes it bold.
                            title.setTypeface(title.getTypeface(), Typeface.BOLD);
                            int horizontalPadding = this.dpToPx(42);
                            int topPadding = this.dpToPx(18);
                            int rightPadding = this.dpToPx(18);
                            title.setPadding(horizontalPadding, topPadding, rightPadding, this.dpToPx(10));
                            title.setFocusable(true);
                            title.setClickable(true);
                            title.setBackgroundResource(R.drawable.bg_tv_focus);
                            // Clicking the title passes the whole section to the listener.
                            title.setOnClickListener(new GenreClickListener(this, 1, section));
                            title.setFocusable(true);
                            title.setFocusableInTouchMode(false);
                            title.setOnFocusChangeListener(new FocusScaleListener(1.02F, null));
                            // Each section gets a new adapter with the same openMovie reference as
                            // the fixed rows.
                            MovieRowAdapter adapter = new MovieRowAdapter(new OpenMovieReference(1, this, MainActivity.class, "openMovie", "openMovie(Lcom/dorsavan/app/model/Movie;)V", 2), true);
                            adapter.setItems(items);
                            this.genreRowAdapters.add(adapter);
                            RecyclerView recyclerView = new RecyclerView(this);
                            recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
                            recyclerView.setAdapter(adapter);
                            // Turning off clipToPadding lets items scroll through the padded
                            // margins instead of being cut at the padding edge.
                            recyclerView.setClipToPadding(false);
                            int leftPadding = this.dpToPx(36);
                            recyclerView.setPadding(leftPadding, 0, this.dpToPx(42), 0);
                            recyclerView.setItemAnimator(null);
                            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT; each genre row is a fixed
                            // 310 dp tall.
                            this.binding.genreSectionsContainer.addView(title, new LinearLayout.LayoutParams(-1, -2));
                            this.binding.genreSectionsContainer.addView(recyclerView, new LinearLayout.LayoutParams(-1, this.dpToPx(310)));
                        }
                    }
                }
            }

            // Runs last so the tab highlight and the local rows match the current tab.
            this.updateTabAlpha();
            this.updateContinueAndMyList();
        }
    }

    /**
     * Replaces the whole task with ActivationActivity, optionally carrying an error text, and
     * finishes this activity.
     */
    public final void openActivation(String message) {
        Intent intent = new Intent(this, ActivationActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the activities already in the task, so going
        // back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null or blank message adds no auth_error extra.
        if (message != null && !StringsKt.isBlank(message)) {
            intent.putExtra("auth_error", message);
        }

        this.startActivity(intent);
        this.finish();
    }

    /**
     * Switches the filter, redraws the rows for it, scrolls back to the top and updates the tab
     * highlight.
     */
    public final void selectTab(HomeTab nextTab) {
        this.currentTab = nextTab;
        this.rebuildRows();
        NestedScrollView scroll = this.binding.homeScroll;
        int scrollX = scroll.getScrollX();
        int scrollY = scroll.getScrollY();
        // Scrolls by the negative of the current offsets to return to the top-left; for example,
        // at y = 900 it scrolls by -900.
        scroll.smoothScrollBy(0 - scrollX, 0 - scrollY);
        this.updateTabAlpha();
    }

    /**
     * The selected tab is drawn at full opacity and the other two at 0.72.
     */
    public final void updateTabAlpha() {
        this.binding.topTabHome.setAlpha(this.currentTab == HomeTab.HOME ? 1.0F : 0.72F);
        this.binding.topTabMovies.setAlpha(this.currentTab == HomeTab.MOVIES ? 1.0F : 0.72F);
        this.binding.topTabTv.setAlpha(this.currentTab == HomeTab.TV ? 1.0F : 0.72F);
    }
}
