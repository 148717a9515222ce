package com.dorsavan.app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import api.ApiServer;

/** Starts the API stand-in in-process for a test and waits for the screens' background work. */
final class Api {
    static ApiServer start(File dataDir) throws IOException {
        ApiServer server = ApiServer.start(0, dataDir);
        System.setProperty("dorsavan.api.url", server.baseUrl);
        return server;
    }

    /** A data folder with the bundled catalog and the given config. */
    static File withConfig(String configJson) throws IOException {
        File dir = Files.createTempDirectory("api").toFile();
        Files.copy(new File("stubs/api/catalog.json").toPath(), new File(dir, "catalog.json").toPath());
        Files.write(new File(dir, "config.json").toPath(), configJson.getBytes("UTF-8"));
        return dir;
    }

    /** The test's own call stores a code, so that it begins behind the activation check. */
    static void storeActivationCode(Context context) {
        context.getSharedPreferences("dorsavan_secure_session", 0).edit().putString("activation_code", "TEST").commit();
    }

    /** Lets the screen's background work end, then runs what it handed to the main thread. */
    static void settle(ExecutorService executor) throws InterruptedException {
        executor.shutdown();
        executor.awaitTermination(20, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int step = 0; step < 500; step++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached");
    }
}
