/*
 * Robolectric tests of the home screen and of the version and config helpers it uses. Most tests
 * start the API server on the bundled data, or on a copy with a given config.json. They store an
 * activation code, build the screen, wait in home until the status reads 13 titles and no refresh
 * is running, then click views and read the intent the screen started. Each Api.start points
 * dorsavan.api.url at its own server, so screens built after a later start in the same test talk
 * to that newer server. Data written through LocalData or shared preferences carries from one
 * screen to the next within a test.
 */
package com.dorsavan.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavan.app.model.FoundationConfig;
import com.dorsavan.app.model.Movie;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ApiClient;
import unnamed.ApiException;
import unnamed.AppVersion;
import unnamed.ConfigStore;
import unnamed.LocalData;
import unnamed.MediaTypes;
import unnamed.MovieRowAdapter;

@RunWith(RobolectricTestRunner.class)
public final class MainActivityTest {
    /**
     * Turns the announcement bar on. The close test builds two home screens with this same config.
     */
    private static final String CONFIG = "{\"announcementEnabled\":true,\"announcementTitle\":\"Hi\",\"announcementMessage\":\"News\"}";
    private static final Movie SERIES = new Movie("s201", "Moonlit Courtyard", "series", 2022, "Romance", "", "", "", 0L, 16);
    private final Context context = RuntimeEnvironment.getApplication();

    private MainActivity home(String config) throws Exception {
        Api.start(config == null ? new File("stubs/api") : Api.withConfig(config));
        Api.storeActivationCode(context);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 13 is the bundled catalog's title count, which the server sends as totalTitles. Waiting
        // also for refreshing to clear keeps a pending refresh from changing the rows under the
        // assertions.
        Api.waitFor(() -> activity.binding.catalogStatus.getText().toString().equals("13 titles") && !activity.refreshing);
        return activity;
    }

    private static Intent next(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Builds and binds one holder by hand, so its click or long-click listener can be fired for a
     * given position without the list laying out rows.
     */
    private static void click(MovieRowAdapter adapter, RecyclerView list, int position, boolean longPress) {
        MovieRowAdapter.Holder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, position);
        if (longPress) {
            holder.itemView.performLongClick();
        } else {
            holder.itemView.performClick();
        }
    }

    @Test
    public void withoutActivationCodeOpensActivation() {
        // No activation code is stored and no server is started. The screen is expected to start
        // activation and finish.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(ActivationActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void freshCacheShowsAtOnceAndOldCacheIsIgnored() throws Exception {
        // This socket accepts connections but never answers, so the home request stays pending and
        // only the cache can fill the screen.
        ServerSocket silent = new ServerSocket(0);
        System.setProperty("dorsavan.api.url", "http://127.0.0.1:" + silent.getLocalPort());
        Api.storeActivationCode(context);
        File cache = new File(context.getFilesDir(), "home_cache_v1102.json");
        // A cache with 1200 titles and one Korea row. It was just written, so its modification
        // time makes it fresh.
        Files.write(cache.toPath(), "{\"totalTitles\":1200,\"sections\":[{\"name\":\"Serial Korea\",\"movies\":[{\"id\":\"k1\",\"title\":\"K\",\"type\":\"series\",\"episodes\":3}]}]}".getBytes("UTF-8"));
        MainActivity fresh = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cached total shows at once, marked as refreshing because the request is still open.
        assertEquals("1200 titles • refreshing", fresh.binding.catalogStatus.getText().toString());
        assertEquals(1, fresh.koreaAdapter.getItemCount());

        // Setting the modification time back two days (2 × 86400000 ms) makes the cache too old.
        // The screen then ignores it and shows the progress bar instead.
        cache.setLastModified(System.currentTimeMillis() - 2 * 86400000L);
        MainActivity old = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(old.homeCatalog);
        assertEquals(View.VISIBLE, old.binding.catalogProgress.getVisibility());
        silent.close();
    }

    @Test
    public void catalogLoadsFillsRowsAndIsCached() throws Exception {
        MainActivity activity = home(null);
        assertEquals(5, activity.recentAdapter.getItemCount());
        assertEquals(4, activity.koreaAdapter.getItemCount());
        assertEquals(2, activity.chinaAdapter.getItemCount());
        // Seven chips, one for each distinct genre the server collects across all titles.
        assertEquals(7, activity.binding.genreChipContainer.getChildCount());
        assertEquals("Jade River Chronicles", activity.binding.heroTitle.getText().toString());
        // Action and Drama become genre rows: a title and a list each.
        assertEquals(4, activity.binding.genreSectionsContainer.getChildCount());
        assertEquals(View.GONE, activity.binding.catalogProgress.getVisibility());
        assertTrue(activity.initialLoadDone);
        // After a good load, the home answer is written to the same cache file the fresh-cache
        // test prepares.
        assertTrue(new File(context.getFilesDir(), "home_cache_v1102.json").exists());
    }

    @Test
    public void refusedSessionIsClearedAfterRetriesAndServerErrorOnlyChangesStatus() throws Exception {
        Api.start(new File("stubs/api"));
        // A blank code. The server answers 401 when the bearer token is blank. The test expects
        // the screen, after its retries, to clear the code and hand activation a message.
        context.getSharedPreferences("dorsavan_secure_session", 0).edit().putString("activation_code", " ").commit();
        MainActivity refused = Robolectric.buildActivity(MainActivity.class).setup().get();
        Api.waitFor(() -> refused.isFinishing());
        assertEquals("DorsaVan TV session could not be verified.", next(refused).getStringExtra("auth_error"));
        assertNull(LocalData.getActivationCode(context));

        File broken = Api.withConfig("{}");
        // A catalog that is not valid JSON makes the server answer 500 to the home request. Unlike
        // the 401 case, this only changes the status line and the screen stays open.
        Files.write(new File(broken, "catalog.json").toPath(), "{".getBytes("UTF-8"));
        Api.start(broken);
        Api.storeActivationCode(context);
        MainActivity failed = Robolectric.buildActivity(MainActivity.class).setup().get();
        Api.waitFor(() -> failed.binding.catalogStatus.getText().toString().equals("Could not load catalog"));
        assertFalse(failed.isFinishing());
    }

    @Test
    public void configSwitchesSectionsAndMaintenanceOpensActivation() throws Exception {
        // The three flags hide the hero, top-rated and genre sections, while the recent row stays
        // visible.
        MainActivity activity = home("{\"heroEnabled\":false,\"topRatedEnabled\":false,\"genresEnabled\":false}");
        assertEquals(View.GONE, activity.binding.heroSection.getVisibility());
        assertEquals(View.GONE, activity.binding.topRatedSection.getVisibility());
        assertEquals(View.GONE, activity.binding.genreTitle.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.recentSection.getVisibility());

        Api.start(Api.withConfig("{\"maintenanceMode\":true,\"maintenanceTitle\":\"Servis\",\"maintenanceMessage\":\"Nanti\"}"));
        MainActivity closed = Robolectric.buildActivity(MainActivity.class).setup().get();
        Api.waitFor(() -> closed.isFinishing());
        // The maintenance title and message, joined by a colon and a space, reach activation as
        // auth_error.
        assertEquals("Servis: Nanti", next(closed).getStringExtra("auth_error"));
    }

    @Test
    public void announcementCloseIsRemembered() throws Exception {
        MainActivity activity = home(CONFIG);
        assertEquals(View.VISIBLE, activity.binding.announcementBar.getVisibility());
        activity.binding.announcementCloseButton.performClick();
        assertEquals(View.GONE, activity.binding.announcementBar.getVisibility());
        // A second home screen with the same config still hides the bar. So the close was stored,
        // not only applied to the first screen's view.
        MainActivity again = home(CONFIG);
        assertEquals(View.GONE, again.binding.announcementBar.getVisibility());
    }

    @Test
    public void tabsFilterRowsAndHero() throws Exception {
        MainActivity activity = home(null);
        activity.binding.topTabMovies.performClick();
        for (Movie movie : activity.topRatedAdapter.items) {
            assertTrue(MediaTypes.isMovie(movie.getType()) && !movie.isSeriesLike());
        }
        assertFalse(activity.heroMovie.isSeriesLike());
        assertEquals(View.GONE, activity.binding.seriesSection.getVisibility());
        assertEquals(View.GONE, activity.binding.koreaSection.getVisibility());
        // The selected tab is drawn at full alpha and the other tabs at 0.72.
        assertEquals(1.0F, activity.binding.topTabMovies.getAlpha(), 0.0F);
        assertEquals(0.72F, activity.binding.topTabHome.getAlpha(), 0.0F);

        // The TV tab keeps only series-like or non-movie titles. It shows the Korea row again and
        // hides the movies row.
        activity.binding.topTabTv.performClick();
        for (Movie movie : activity.recentAdapter.items) {
            assertTrue(movie.isSeriesLike() || !MediaTypes.isMovie(movie.getType()));
        }
        assertEquals(View.GONE, activity.binding.moviesSection.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.koreaSection.getVisibility());
    }

    @Test
    public void heroButtonsAndCardsOpenTheirScreens() throws Exception {
        MainActivity activity = home(null);
        activity.binding.heroInfoButton.performClick();
        Intent info = next(activity);
        assertEquals(MovieDetailActivity.class.getName(), info.getComponent().getClassName());
        // s203 is the catalog's hero, whose title the load test checks.
        assertEquals("s203", LocalData.getMovie(info).getId());
        activity.binding.heroPlayButton.performClick();
        assertEquals(PlayerActivity.class.getName(), next(activity).getComponent().getClassName());
        click(activity.koreaAdapter, activity.binding.koreaList, 0, false);
        assertEquals("s201", LocalData.getMovie(next(activity)).getId());
    }

    @Test
    public void navigationButtonsAndFocus() throws Exception {
        // Adding an entry before the screen opens gives the My List section content, and so a
        // place for the scroll to reach.
        LocalData.toggleMyList(context, SERIES);
        MainActivity activity = home(null);
        assertTrue(activity.binding.topTabHome.isFocused());
        activity.binding.settingsButton.performClick();
        assertEquals(Settings.ACTION_SETTINGS, next(activity).getAction());
        activity.binding.myListNavButton.performClick();
        // Two seconds of looper time let the smooth scroll run. computeScroll then applies the
        // scroller's last position to the scroll view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.binding.homeScroll.computeScroll();
        assertEquals(activity.binding.myListSection.getTop(), activity.binding.homeScroll.getScrollY());
    }

    @Test
    public void genreChipsAndRowTitlesOpenTheGenreScreen() throws Exception {
        MainActivity activity = home(null);
        activity.binding.genreChipContainer.getChildAt(0).performClick();
        assertEquals("Action", next(activity).getStringExtra("genre"));
        // Child 0 of the genre rows container is the first row's title. It opens the same genre as
        // the first chip.
        activity.binding.genreSectionsContainer.getChildAt(0).performClick();
        assertEquals("Action", next(activity).getStringExtra("genre"));
    }

    @Test
    public void resumeRereadsLocalRowsAndLongPressRemovesFromContinueWatching() throws Exception {
        Api.storeActivationCode(context);
        // This test starts no server of its own. The rows it checks are filled from LocalData.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        controller.pause();
        // Progress of 1 min into a 60 min title (60000 of 3600000 ms) is written while the screen
        // is paused. It must appear once the screen resumes.
        LocalData.saveProgress(context, SERIES, 60000L, 3600000L);
        LocalData.toggleMyList(context, SERIES);
        controller.resume();
        assertEquals("s201", activity.continueAdapter.items.get(0).getId());
        assertEquals(1, activity.myListAdapter.getItemCount());
        assertEquals(View.VISIBLE, activity.binding.myListSection.getVisibility());

        // A long press on the only Continue Watching card removes it, and the now empty row is
        // hidden.
        click(activity.continueAdapter, activity.binding.continueList, 0, true);
        assertEquals(0, activity.continueAdapter.getItemCount());
        assertEquals(View.GONE, activity.binding.continueSection.getVisibility());
    }

    private FoundationConfig config(String json) {
        // Writes the raw config where ConfigStore loads it from, so the version rules can be fed
        // any JSON without a server.
        context.getSharedPreferences("dorsavan_foundation_config", 0).edit().putString("config", json).commit();
        return ConfigStore.loadFoundationConfig(context);
    }

    @Test
    public void versionRulesAndMissingToken() throws Exception {
        // Together these checks place the installed version above 0.9.9 and below 1.0.1. A blank
        // version compares equal, and 1.10.0 must count as newer.
        assertTrue(AppVersion.compareInstalledTo("1.0.1") < 0);
        assertTrue(AppVersion.compareInstalledTo("0.9.9") > 0);
        assertEquals(0, AppVersion.compareInstalledTo(" "));
        assertTrue(AppVersion.compareInstalledTo("1.10.0") < 0);
        // forceUpdate with a newer latestVersion requires the update, and a newer latestVersion
        // alone does not. A minimumVersion above the installed version also requires it.
        assertTrue(AppVersion.isUpdateRequired(config("{\"forceUpdate\":true,\"latestVersion\":\"1.1\"}")));
        assertFalse(AppVersion.isUpdateRequired(config("{\"latestVersion\":\"1.1\"}")));
        assertTrue(AppVersion.isUpdateRequired(config("{\"minimumVersion\":\"1.0.1\"}")));
        Api.start(new File("stubs/api"));
        // A request without a token reaches the server's home check, which answers 401. The test
        // expects ApiClient to throw an ApiException whose statusCode is that 401.
        assertEquals(401, assertThrows(ApiException.class, () -> ApiClient.request("GET", "/api/v1/home", null, null)).statusCode);
    }
}
