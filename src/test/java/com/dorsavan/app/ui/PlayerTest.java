/*
 * Robolectric tests of the player screen and of parts of the player it builds. The screen tests
 * save a continue-watching position, open PlayerActivity on the movie, and wait until the loading
 * view is gone or a status appears. The stream URL comes from the server's stream answer for that
 * id. The last two tests build player parts directly, run a single DispatchTask kind on them and
 * check only the field values that result.
 */
package com.dorsavan.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.dorsavan.app.model.Movie;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import api.ApiServer;
import unnamed.DispatchTask;
import unnamed.LocalData;
import unnamed.a00;
import unnamed.gc;
import unnamed.jo;
import unnamed.lo;
import unnamed.nj;
import unnamed.pj;
import unnamed.q40;
import unnamed.qo;
import unnamed.si;
import unnamed.w4;
import unnamed.wn;

@RunWith(RobolectricTestRunner.class)
public final class PlayerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private ApiServer server;

    @Before
    public void startApi() throws Exception {
        // Each test gets a fresh server on the bundled data, and stopApi shuts it down afterwards.
        server = Api.start(new File("stubs/api"));
    }

    @After
    public void stopApi() {
        server.stop();
    }

    private static Movie movie(String id) {
        // The long argument reappears in the media item's cache key.
        return new Movie(id, "Iron Harbor", "movie", 2021, "Action", "", "", "", 1468006400L, 0);
    }

    /** Opens the player for a movie saved in continue watching at that position of a 2 h film. */
    private PlayerActivity play(Movie movie, long savedMs) {
        LocalData.saveProgress(app, movie, savedMs, 7200000L);
        Intent intent = new Intent(app, PlayerActivity.class);
        LocalData.putMovie(intent, movie);
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    @Test
    public void playsTheStreamFromTheSavedPositionUnlessNearTheEnd() throws Exception {
        PlayerActivity activity = play(movie("m101"), 120000L);
        // 8 is View.GONE. The test waits until the loading view is hidden.
        Api.waitFor(() -> activity.binding.loadingView.getVisibility() == 8);
        // The value j() reports is expected to be the saved 120000 ms.
        assertEquals(120000L, activity.player.j());
        a00 item = ((jo) activity.player.p.get(0)).source.source.mediaItem.localConfiguration;
        // The cache key joins a prefix, the id and the movie's long value. The URI is the
        // catalog's stream entry for m101, as the server returns it.
        assertEquals("dorsavan:m101:1468006400", item.customCacheKey);
        assertEquals(Uri.parse("http://localhost/media/m101.mp4"), item.uri);

        // 7180000 ms is 20 s before the end of the 7200000 ms film. Here the expected value is 0
        // instead of the saved spot.
        PlayerActivity nearEnd = play(movie("m101"), 7180000L);
        Api.waitFor(() -> nearEnd.binding.loadingView.getVisibility() == 8);
        assertEquals(0L, nearEnd.player.j());
    }

    @Test
    public void failedStreamRequestShowsTheServersAnswer() throws Exception {
        PlayerActivity activity = play(movie("x404"), 0L);
        Api.waitFor(() -> activity.binding.statusText.length() > 0);
        // For an unknown id, the server answers the stream request with 404 and Unknown title:
        // x404. The screen shows the code in parentheses after its own prefix.
        assertEquals("Playback failed (404): Unknown title: x404", activity.binding.statusText.getText().toString());
    }

    @Test
    public void updatesApplyOnlyOnceEveryOperationIsAcknowledged() {
        wn builder = new wn(app, null);
        builder.d = new nj(2, new pj(new gc(), new si()));
        lo player = new lo(builder);
        // With J set to 2, the same kind-11 task is run twice. The test expects n0.e to be 1 after
        // the first run and to reach 3, the value given to A, only after the second.
        player.J = 2;
        new DispatchTask(player, 11, new qo(lo.A(player.n0, 3), 1)).run();
        assertEquals(1, player.n0.e);
        new DispatchTask(player, 11, new qo(lo.A(player.n0, 3), 1)).run();
        assertEquals(3, player.n0.e);
    }

    @Test
    public void wifiIsReportedAsNetworkType2() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        q40 monitor = new q40();
        // Kind 27 runs with the application context while Wi-Fi is the active network. The monitor
        // is expected to record network type 2.
        new DispatchTask(new w4(2, monitor), 27, app).run();
        assertEquals(2, monitor.networkType);
    }
}
