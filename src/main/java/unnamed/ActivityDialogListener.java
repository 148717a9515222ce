package unnamed;

import android.content.DialogInterface;

import com.dorsavan.app.ui.ActivationActivity;

/** A button of the activation screen's dialogs. Kind 2, "Coba Lagi" on maintenance, fetches the config again. */
public final class ActivityDialogListener implements DialogInterface.OnClickListener {
    public final ActivationActivity activity;
    public final int kind;

    public ActivityDialogListener(ActivationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.fetchConfig();
    }
}
