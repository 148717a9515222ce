/*
 * Sends each home screen click to the matching MainActivity action, chosen by kind, which is fixed
 * when the listener is created.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.dorsavan.app.model.FoundationConfig;
import com.dorsavan.app.ui.MainActivity;
import com.dorsavan.app.ui.PlayerActivity;

/**
 * The home screen's buttons: 0 hero info, 1 hero play, 2-4 the Home, Movies and TV tabs, 5 My
 * List, 6 settings, 7 closing the announcement.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public HomeClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ActivityMainBinding binding = activity.binding;
        // Kinds 0 and 1 do nothing while heroMovie is null. Kind 0 opens the detail screen through
        // openMovie, and kind 1 goes straight to PlayerActivity with the movie carried in the
        // intent.
        switch (kind) {
            case 0:
                if (activity.heroMovie != null) {
                    activity.openMovie(activity.heroMovie);
                }
                return;
            case 1:
                if (activity.heroMovie != null) {
                    activity.startActivity(LocalData.movieIntent(activity, PlayerActivity.class, activity.heroMovie));
                }
                return;
            case 2:
                activity.selectTab(HomeTab.HOME);
                return;
            case 3:
                activity.selectTab(HomeTab.MOVIES);
                return;
            case 4:
                activity.selectTab(HomeTab.TV);
                return;
            case 5:
                // Scrolls to the y value from myListSection.getTop(), which is measured within
                // that view's parent.
                binding.homeScroll.smoothScrollTo(0, binding.myListSection.getTop());
                return;
            case 6:
                activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
                return;
            // Any kind outside 0 to 6 lands here, not only kind 7.
            default: {
                // The same token as applyConfig's, so this announcement stays hidden until it changes.
                FoundationConfig config = activity.config;
                // For config version 3, title "News" and a message whose hash is 12345, the token
                // is "3:News:12345". A change to any of the three parts gives a new token.
                String token = config.getConfigVersion() + ":" + config.getAnnouncementTitle() + ":" + config.getAnnouncementMessage().hashCode();
                activity.getSharedPreferences("dorsavan_foundation_config", 0).edit().putString("announcement_seen", token).apply();
                // 8 is View.GONE, so the bar also gives up its layout space.
                binding.announcementBar.setVisibility(8);
            }
        }
    }
}
