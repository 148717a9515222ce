/*
 * Runs on the main thread with the outcome of the device check.
 */
package unnamed;

import android.content.Intent;

import com.dorsavan.app.ui.ActivationActivity;
import com.dorsavan.app.ui.MainActivity;

/** The device check's answer on the main thread: kind 0 refused, kind 1 accepted. */
public final class ActivationResultTask implements Runnable {
    public final ActivationActivity activity;
    public final int kind;

    public ActivationResultTask(ActivationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 1 opens MainActivity and finishes the activation screen so back does not return to
        // it; any other kind shows the refusal and re-enables the input.
        if (this.kind == 1) {
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
            this.activity.finish();
        } else {
            this.activity.showStatus("Perangkat ini tidak lolos verifikasi. Masukkan kode aktivasi lagi.", false);
        }
    }
}
