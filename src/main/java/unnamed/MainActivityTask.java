package unnamed;

import com.dorsavan.app.model.FoundationConfig;
import com.dorsavan.app.ui.MainActivity;

/**
 * The home screen's small jobs: 1 the catalog failed to load, 2 the first tab takes focus, 3 the
 * config is fetched in the background and handed to DispatchTask kind 15.
 */
public final class MainActivityTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public MainActivityTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                activity.binding.catalogStatus.setText(activity.homeCatalog != null ? "Saved catalog • refresh later" : "Could not load catalog");
                activity.binding.catalogProgress.setVisibility(8);
                return;
            case 2:
                activity.binding.topTabHome.requestFocus();
                return;
            default:
                try {
                    FoundationConfig config = ConfigStore.fetchFoundationConfig(activity);
                    activity.runOnUiThread(new DispatchTask(activity, 15, config));
                } catch (ApiException e) {
                    activity.refreshing = false;
                }
        }
    }
}
