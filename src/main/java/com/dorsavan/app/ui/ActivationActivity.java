/*
 * Runs the launch flow on a single background thread and reports each step in a status text that
 * also locks or unlocks the input. onCreate builds the view binding, wires the button to activate
 * and starts fetchConfig. The config result and the stored-code check come back to the main thread
 * as DispatchTask runnables. activate posts the typed code with this device's ANDROID_ID as seed,
 * saves the accepted code and then re-enters continueActivation, so the stored-code path and the
 * new-code path both end in the same device check.
 */
package com.dorsavan.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsavan.app.model.FoundationConfig;
import com.dorsavan.tv.R;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import unnamed.ActivationErrorTask;
import unnamed.ApiClient;
import unnamed.ApiException;
import unnamed.ConfigStore;
import unnamed.DispatchTask;
import unnamed.LocalData;
import unnamed.mc;

/**
 * The launcher. It checks the config first (DispatchTask kinds 1 and 2), then verifies a stored
 * activation code (kind 0) or asks for one.
 */
public final class ActivationActivity extends Activity {
    /**
     * Built in onCreate from the button, the code input and the status text. showStatus casts its
     * fields back to those view types, so it must be set before any status is shown.
     */
    public mc binding;
    /**
     * The intent's "auth_error" extra, or null. When set, it replaces the config-check message and
     * is put on its own line before the code prompt.
     */
    public String authError;
    /**
     * One thread, so config fetch, verification and activation run one at a time in submission
     * order.
     */
    public final ExecutorService backgroundExecutor;

    /** The device check's answer. */
    public static final class Verification {
        public final String status;

        public Verification(String status) {
            this.status = status;
        }
    }

    public ActivationActivity() {
        super();
        this.backgroundExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation);
        Button button = findViewById(R.id.activateButton);
        this.binding = new mc(button, findViewById(R.id.codeInput), findViewById(R.id.statusText), null);
        button.setOnClickListener(view -> this.activate());
        this.authError = getIntent().getStringExtra("auth_error");
        // Comes after the binding is built, because fetchConfig calls showStatus right away.
        this.fetchConfig();
    }

    @Override
    public final void onDestroy() {
        this.backgroundExecutor.shutdownNow();
        super.onDestroy();
    }

    /**
     * A blocking network call, so it must run off the main thread. It posts seed and version as
     * JSON and returns the "status" field, which org.json's optString turns into "" when it is
     * absent; failures surface as ApiException from ApiClient.
     */
    public static Verification verifyDevice(int version, String seed) {
        LinkedHashMap<String, Object> body = new LinkedHashMap<>();
        body.put("seed", seed);
        body.put("version", version);
        return new Verification(ApiClient.request("POST", "/api/v1/device/verify", null, new JSONObject(body)).optString("status"));
    }

    /**
     * busy = true disables both the input and the button, so a second request cannot start while
     * one is running; false re-enables them.
     */
    public final void showStatus(String text, boolean busy) {
        ((TextView) this.binding.f).setText(text);
        ((EditText) this.binding.e).setEnabled(!busy);
        ((Button) this.binding.d).setEnabled(!busy);
    }

    /** Fetches the config in the background; kind 1 handles it, kind 2 a failure. */
    public final void fetchConfig() {
        this.showStatus(this.authError != null ? this.authError : "Memeriksa konfigurasi...", true);
        this.backgroundExecutor.execute(() -> {
            try {
                // Only ApiException is caught here; it is routed to kind 2 on the main thread so
                // the UI is updated there.
                FoundationConfig config = ConfigStore.fetchFoundationConfig(this);
                this.runOnUiThread(new DispatchTask(this, 1, config));
            } catch (ApiException e) {
                this.runOnUiThread(new DispatchTask(this, 2, e));
            }
        });
    }

    /** Verifies the device with a stored code (kind 0), else asks for a code. */
    public final void continueActivation() {
        String code = LocalData.getActivationCode(this);
        if (code == null) {
            // No stored code: the input stays enabled so the user can type one.
            this.showStatus((this.authError != null ? this.authError + "\n" : "") + "Masukkan kode aktivasi", false);
            return;
        }
        this.showStatus("Memeriksa perangkat...", true);
        // The payload joins the stored code and ANDROID_ID with a colon.
        this.backgroundExecutor.execute(new DispatchTask(this, 0, code + ":" + this.androidId()));
    }

    /** The button: sends the typed code; an accepted one is stored and the device is verified. */
    public final void activate() {
        // Whitespace at either end is trimmed, so input made only of spaces counts as empty.
        String code = StringsKt.trim(((EditText) this.binding.e).getText()).toString();
        if (code.isEmpty()) {
            this.showStatus("Masukkan kode aktivasi", false);
            return;
        }
        this.showStatus("Mengaktifkan...", true);
        // The body is built on the main thread before the hand-off, so the background task only
        // sends it.
        LinkedHashMap<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("seed", this.androidId());
        this.backgroundExecutor.execute(() -> {
            try {
                ApiClient.request("POST", "/api/v1/activate", null, new JSONObject(body));
                // The code is saved only after the server accepted it; apply writes
                // asynchronously.
                getSharedPreferences("dorsavan_secure_session", 0).edit().putString("activation_code", code).apply();
                this.runOnUiThread(this::continueActivation);
            } catch (ApiException e) {
                // Kind 1 of ActivationErrorTask puts the activation failure text before the server
                // message and re-enables the input.
                this.runOnUiThread(new ActivationErrorTask(this, e, 1));
            }
        });
    }

    private String androidId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
