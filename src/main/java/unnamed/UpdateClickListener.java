package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dorsavan.app.model.FoundationConfig;
import com.dorsavan.app.ui.ActivationActivity;

/**
 * The update dialogs' buttons. Kind 0 "Update Sekarang" on the optional update opens the update
 * URL and goes on, kind 1 "Nanti" remembers the dismissed version and goes on, kind 2 "Update
 * Sekarang" on the required update only opens the URL.
 */
public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final ActivationActivity activity;
    public final FoundationConfig config;
    public final int kind;

    public UpdateClickListener(ActivationActivity activity, FoundationConfig config, int kind) {
        this.activity = activity;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.kind == 1) {
            this.activity.getSharedPreferences("dorsavan_foundation_config", 0).edit()
                    .putString("update_dismissed", this.config.latestVersion).apply();
        } else {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.config.updateUrl)));
        }
        if (this.kind != 2) {
            this.activity.continueActivation();
        }
    }
}
