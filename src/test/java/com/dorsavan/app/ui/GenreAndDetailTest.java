/*
 * Robolectric tests of the genre and detail screens against the API server on the bundled
 * stubs/api data, with an activation code stored before each test. The helpers build a screen from
 * an intent, then settle its backgroundExecutor. After that the API calls have ended and their
 * results have reached the views, so the tests can read them. Cards are clicked by creating and
 * binding one holder by hand.
 */
package com.dorsavan.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorsavan.app.model.Movie;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LocalData;
import unnamed.MovieRowAdapter;

@RunWith(RobolectricTestRunner.class)
public final class GenreAndDetailTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startApi() throws Exception {
        Api.start(new File("stubs/api"));
        Api.storeActivationCode(context);
    }

    private static GenreActivity genre(String name) throws Exception {
        Intent intent = new Intent().putExtra("genre", name);
        GenreActivity activity = Robolectric.buildActivity(GenreActivity.class, intent).setup().get();
        // settle shuts the executor down, so the screen can start no further background work after
        // this helper returns.
        Api.settle(activity.backgroundExecutor);
        return activity;
    }

    private static MovieDetailActivity detail(String id) throws Exception {
        Intent intent = new Intent();
        // The screen requests details by this id. x1 matches no catalog title, so the server
        // answers that request with 404.
        LocalData.putMovie(intent, new Movie(id, "Last Signal", "movie", 2024, "Thriller", "", "", "", 0L, 0));
        MovieDetailActivity activity = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
        Api.settle(activity.backgroundExecutor);
        return activity;
    }

    @Test
    public void genrePageShowsTotalAndCardsOpenDetails() throws Exception {
        GenreActivity activity = genre("Serial Korea");
        // The server counts every title whose genres include the name or whose id the Serial Korea
        // section lists, which gives 4 here.
        assertEquals("4 titles", activity.binding.statusText.getText().toString());
        assertEquals(4, activity.adapter.getItemCount());
        MovieRowAdapter.Holder holder = activity.adapter.onCreateViewHolder(activity.binding.list, 0);
        // Position 1 is the second card, s202. Its click should start the detail screen with that
        // movie put into the intent.
        activity.adapter.onBindViewHolder(holder, 1);
        holder.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s202", LocalData.getMovie(next).getId());

        // The server answers 404 with the message Unknown genre: Nope, and the screen puts its own
        // prefix in front of it.
        assertEquals("Could not load genre: Unknown genre: Nope", genre("Nope").binding.statusText.getText().toString());
    }

    @Test
    public void detailsAndRelatedWithoutItselfAndRepeats() throws Exception {
        MovieDetailActivity activity = detail("m103");
        assertEquals(true, activity.binding.info.getText().toString().startsWith("Cast: "));
        // The server returns every catalog title that shares a genre with m103. The screen is
        // expected to show only m101 and then s202.
        assertEquals(2, activity.relatedAdapter.getItemCount());
        assertEquals("m101", activity.relatedAdapter.items.get(0).getId());
        assertEquals("s202", activity.relatedAdapter.items.get(1).getId());

        MovieDetailActivity unknown = detail("x1");
        // A failed detail request shows this fixed text and hides the related section entirely.
        assertEquals("Could not load details", unknown.binding.info.getText().toString());
        assertEquals(View.GONE, unknown.binding.relatedSection.getVisibility());
    }

    @Test
    public void playAndMyListRoundTripToTheHomeRow() throws Exception {
        MovieDetailActivity activity = detail("m103");
        activity.binding.playButton.performClick();
        assertEquals(PlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The first click adds m103 to My List. A home screen built afterwards reads the same
        // stored list and shows m103 first in a visible row. The second click removes it again,
        // leaving the list empty.
        activity.binding.myListButton.performClick();
        assertEquals("Remove from My List", activity.binding.myListButton.getText().toString());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("m103", home.myListAdapter.items.get(0).getId());
        assertEquals(View.VISIBLE, home.binding.myListSection.getVisibility());

        activity.binding.myListButton.performClick();
        assertEquals("Add to My List", activity.binding.myListButton.getText().toString());
        assertEquals(0, LocalData.getMyList(context).size());
    }
}
