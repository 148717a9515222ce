/*
 * Robolectric tests of the activation screen against the local API server, run in the same
 * process. Each test writes a config.json, starts the server on that folder and opens
 * ActivationActivity. It then polls the status text or the latest alert dialog until the screen's
 * background work has shown its result. open must be the first call in every test, because it sets
 * dir and server; stop uses server after each test, and the maintenance test rewrites a file in
 * dir. The server reads config.json again on every request, so a test can change the config
 * between two requests.
 */
package com.dorsavan.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import api.ApiServer;
import unnamed.LocalData;

@RunWith(RobolectricTestRunner.class)
public final class ActivationTest {
    /**
     * Set by open, which every test calls first; stop relies on that.
     */
    private ApiServer server;
    private File dir;

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Writes the config and starts the server before the activity is built, so any request the
     * screen makes during setup reaches this server through dorsavan.api.url.
     */
    private ActivationActivity open(String config, Intent intent) throws Exception {
        dir = Api.withConfig(config);
        server = Api.start(dir);
        return Robolectric.buildActivity(ActivationActivity.class, intent).setup().get();
    }

    private static String status(ActivationActivity activity) {
        // On this screen binding.f is the status text view.
        return ((TextView) activity.binding.f).getText().toString();
    }

    private static AlertDialog dialog() throws Exception {
        // The dialog only appears after the screen's background config request has answered, so
        // the test polls for it instead of reading it once.
        Api.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Maintenance blocks the screen until "Coba Lagi" finds it over. */
    @Test
    public void maintenanceRetriesUntilOver() throws Exception {
        ActivationActivity activity = open("{\"maintenanceMode\":true,\"maintenanceTitle\":\"Perawatan\","
                + "\"maintenanceMessage\":\"Sedang perawatan\"}", null);
        AlertDialog dialog = dialog();
        assertEquals("Sedang perawatan", status(activity));
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(((EditText) activity.binding.e).isEnabled());
        // The server reads config.json again on each request. Emptying it here ends maintenance
        // for the retry that the next click starts.
        Files.write(new File(dir, "config.json").toPath(), "{}".getBytes("UTF-8"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Api.waitFor(() -> status(activity).equals("Masukkan kode aktivasi"));
        assertFalse(dialog.isShowing());
        assertTrue(((EditText) activity.binding.e).isEnabled());
    }

    /** "Nanti" on an optional update remembers the version and goes on. */
    @Test
    public void optionalUpdateLater() throws Exception {
        // The version test places the installed version below 1.0.1, so 1.2.0 is newer. Without
        // forceUpdate the dialog is optional and offers a negative button.
        ActivationActivity activity = open("{\"latestVersion\":\"1.2.0\",\"updateUrl\":\"https://example.com/u\"}", null);
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Api.waitFor(() -> status(activity).equals("Masukkan kode aktivasi"));
        assertEquals("1.2.0", activity.getSharedPreferences("dorsavan_foundation_config", 0)
                .getString("update_dismissed", null));
    }

    /** The stand-in refuses the stored code's device check: the session is cleared. */
    @Test
    public void refusedDeviceClearsSession() throws Exception {
        // With a code already stored, the screen checks the device first. The server answers
        // device/verify with 403, and the status shows that message after the screen's own prefix.
        Api.storeActivationCode(RuntimeEnvironment.getApplication());
        ActivationActivity activity = open("{}", null);
        Api.waitFor(() -> status(activity).startsWith("Verifikasi perangkat gagal: Device verification"));
        assertNull(LocalData.getActivationCode(activity));
        assertTrue(((EditText) activity.binding.e).isEnabled());
    }

    /** The home screen's message shows on arrival; a refused code shows the server's message. */
    @Test
    public void typedCodeRefused() throws Exception {
        // auth_error carries a reason from another screen. It stays as the first line, and the
        // prompt is added below it once the config check passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivationActivity.class)
                .putExtra("auth_error", "Sesi berakhir");
        ActivationActivity activity = open("{}", intent);
        assertTrue(status(activity).startsWith("Sesi berakhir"));
        Api.waitFor(() -> status(activity).equals("Sesi berakhir\nMasukkan kode aktivasi"));
        ((EditText) activity.binding.e).setText(" ABC123 ");
        ((TextView) activity.binding.d).performClick();
        // The server refuses activate with 403. The status shows the screen's prefix followed by
        // the server's message, and no code is stored.
        Api.waitFor(() -> status(activity).equals("Aktivasi gagal: Activation is not available on this stand-in server"));
        assertNull(LocalData.getActivationCode(activity));
    }
}
