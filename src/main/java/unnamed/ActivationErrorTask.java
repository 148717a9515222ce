package unnamed;

import com.dorsavan.app.ui.ActivationActivity;

/** Shows a failed call in the status on the main thread: kind 0 the device check, kind 1 activation. */
public final class ActivationErrorTask implements Runnable {
    public final ActivationActivity activity;
    public final ApiException exception;
    public final int kind;

    public ActivationErrorTask(ActivationActivity activity, ApiException exception, int kind) {
        this.activity = activity;
        this.exception = exception;
        this.kind = kind;
    }

    @Override
    public final void run() {
        String what = this.kind == 0 ? "Verifikasi perangkat gagal: " : "Aktivasi gagal: ";
        this.activity.showStatus(what + this.exception.getMessage(), false);
    }
}
