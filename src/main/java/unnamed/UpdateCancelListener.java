/*
 * Dismissing the optional update dialog without pressing a button, for example with back, counts
 * as declining it. Activation goes on through continueActivation, and no dismissed version is
 * stored.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorsavan.app.ui.ActivationActivity;

/** Cancelling the optional update dialog goes on with activation. */
public final class UpdateCancelListener implements DialogInterface.OnCancelListener {
    public final ActivationActivity activity;

    public UpdateCancelListener(ActivationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.continueActivation();
    }
}
