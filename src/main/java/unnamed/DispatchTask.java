/*
 * Runs one unit of work chosen by the integer kind, casting the untyped target and argument slots
 * to whatever that case needs. Several cases chain into one another: the home-catalog fetch (kind
 * 14) retries unauthorized replies and then posts kind 16 or 17 back through runOnUiThread, and
 * kind 7 posts kind 8 to a handler. The activation and main-screen cases check remote
 * configuration in a fixed order: maintenance first, then a required update, then an optional one.
 * Kind 28 builds a player over a shared disk cache, loads one stream and resumes from
 * continue-watching data, while kind 11 applies the playback-info updates that such a player
 * reports back. The casts are unchecked, so the kind and the two objects given to the constructor
 * must match.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsavan.app.model.FoundationConfig;
import com.dorsavan.app.model.Movie;
import com.dorsavan.app.ui.ActivationActivity;
import com.dorsavan.app.ui.GenreActivity;
import com.dorsavan.app.ui.MainActivity;
import com.dorsavan.app.ui.MovieDetailActivity;
import com.dorsavan.app.ui.PlayerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

/**
 * All three fields are final, so the same instance can be posted or run again, and each run
 * repeats the same work on the same objects.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the case in run(). Values 0 through 28 have their own case; any other value falls to
     * the default case, which treats the task as a PlayerActivity playback failure.
     */
    public final int kind;
    /**
     * Usually the object the case acts on. In kinds 24 and 25 the roles swap: the data sits here
     * and the MovieDetailActivity is in argument.
     */
    public final Object target;
    public final Object argument;

    /**
     * Shortcut for the home-catalog fetch. It fixes kind 14, so run() requests GET /api/v1/home
     * with this session token on behalf of the given activity.
     */
    public DispatchTask(String sessionToken, MainActivity activity) {
        this.kind = 14;
        this.argument = sessionToken;
        this.target = activity;
    }

    /**
     * General form. The target and argument must have the runtime types that the chosen kind casts
     * to, or run() throws ClassCastException when that case starts.
     */
    public DispatchTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Every case ends in return, so each call does exactly one branch; nothing is checked before
     * the casts inside the chosen case run.
     */
    @Override
    public final void run() {
        // Where a required view, adapter or movie field is still null, a case calls
        // Intrinsics.throwUninitializedPropertyAccessException, which throws. These tasks must
        // therefore run only after those fields are set.
        switch (this.kind) {
            case 0: {
                ActivationActivity activity = (ActivationActivity) this.target;
                String seedValue = (String) this.argument;
                try {
                    // verifyDevice may throw ApiException without declaring it
                    if (false) {
                        throw (ApiException) null;
                    }
                    // Only the status string of the device check is used; the call gets the fixed
                    // value 3 together with the seed.
                    String resultCode = ActivationActivity.verifyDevice(3, seedValue).status;
                    // Any status other than the two accepted strings counts as a rejection. The
                    // secure session is wiped and the binding flag removed before
                    // ActivationResultTask kind 0 is posted, so a later start finds neither
                    // stored.
                    if (!resultCode.equals("stable_device_v1") && !resultCode.equals("physical_device_v2")) {
                        activity.getSharedPreferences("dorsavan_secure_session", 0).edit().clear().apply();
                        activity.getSharedPreferences("dorsavan_production_binding", 0).edit().remove("stable_binding_v1_registered").apply();
                        // UI work is handed to runOnUiThread here and in the branches below, so
                        // this case can itself be run from a worker thread.
                        activity.runOnUiThread(new ActivationResultTask(activity, 0));
                    } else {
                        activity.runOnUiThread(new ActivationResultTask(activity, 1));
                    }
                } catch (ApiException foundationApiException) {
                    // A thrown ApiException clears the same two stores as a rejected status, but
                    // it reports through ActivationErrorTask with the exception instead of through
                    // ActivationResultTask.
                    activity.getSharedPreferences("dorsavan_secure_session", 0).edit().clear().apply();
                    activity.getSharedPreferences("dorsavan_production_binding", 0).edit().remove("stable_binding_v1_registered").apply();
                    activity.runOnUiThread(new ActivationErrorTask(activity, foundationApiException, 0));
                }
                return;
            }
            case 1: {
                ActivationActivity activity = (ActivationActivity) this.target;
                FoundationConfig config = (FoundationConfig) this.argument;

                // The checks run in a fixed order: maintenance first, then a required update, then
                // the optional-update prompt. An earlier match hides the later ones.
                if (config.getMaintenanceMode()) {
                    // Maintenance locks the form: the status is shown, the button in binding.d and
                    // the text field in binding.e are disabled, and a non-cancelable dialog offers
                    // only a retry button handled by ActivityDialogListener kind 2.
                    activity.showStatus(config.getMaintenanceMessage(), false);
                    mc binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Button) binding.d).setEnabled(false);
                    mc binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditText) binding2.e).setEnabled(false);
                    AlertDialog.Builder dialog = new AlertDialog.Builder(activity).setTitle(config.getMaintenanceTitle());
                    dialog.setMessage(config.getMaintenanceMessage());
                    dialog.setCancelable(false);
                    dialog.setPositiveButton("Coba Lagi", new ActivityDialogListener(activity, 2));
                    dialog.show();
                } else if (AppVersion.isUpdateRequired(config)) {
                    activity.showStatus("Versi DorsaVan ini perlu diperbarui.", false);
                    AlertDialog.Builder dialog = new AlertDialog.Builder(activity).setTitle("Update DorsaVan diperlukan");
                    // The installed version appears as the literal 1.0.0 in both update dialogs;
                    // the text is not read from the package at run time.
                    String message = "Versi terpasang: 1.0.0\nVersi terbaru: " + config.getLatestVersion()
                            + "\n\nUpdate diperlukan agar DorsaVan dapat digunakan.";
                    dialog.setMessage(message);
                    dialog.setCancelable(false);
                    dialog.setPositiveButton("Update Sekarang", new UpdateClickListener(activity, config, 2));
                    dialog.show();
                } else {
                    // The optional prompt appears only when the comparison is negative and this
                    // exact latest version was not dismissed before. Example: latest 1.2.0 with
                    // update_dismissed equal to 1.2.0 skips the dialog and continues activation;
                    // with 1.1.0 stored, or nothing stored (empty default), the dialog is shown.
                    if (AppVersion.compareInstalledTo(config.getLatestVersion()) < 0) {
                        String latestVersion = config.getLatestVersion();
                        if (!Intrinsics.areEqual(activity.getSharedPreferences("dorsavan_foundation_config", 0)
                                .getString("update_dismissed", ""), latestVersion)) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(activity).setTitle("Update DorsaVan tersedia");
                            String message = "Versi " + config.getLatestVersion()
                                    + " tersedia. Anda dapat update sekarang atau melanjutkan versi 1.0.0.";
                            dialog.setMessage(message);
                            dialog.setPositiveButton("Update Sekarang", new UpdateClickListener(activity, config, 0));
                            dialog.setNegativeButton("Nanti", new UpdateClickListener(activity, config, 1));
                            dialog.setOnCancelListener(new UpdateCancelListener(activity));
                            dialog.show();
                            // Returning here leaves continueActivation to the dialog's button and
                            // cancel listeners. Falling through would continue activation while
                            // the prompt is still open.
                            return;
                        }
                    }
                    // Reached when no newer version exists, or when the newer one was dismissed
                    // earlier.
                    activity.continueActivation();
                }
                return;
            }
            case 2: {
                ActivationActivity activity = (ActivationActivity) this.target;
                Exception exc = (Exception) this.argument;

                // getMessage() can be null, and string concatenation then shows the word null
                // after the prefix.
                activity.showStatus("Tidak dapat terhubung ke DorsaVan: " + exc.getMessage(), false);
                return;
            }
            case 3: {
                k4 executor = (k4) this.target;
                Runnable command = (Runnable) this.argument;

                // executor.a() sits in finally, so it runs whether command completes or throws. A
                // thrown exception still propagates after that call.
                try {
                    command.run();
                } finally {
                    executor.a();
                }
                return;
            }
            case 4: {
                Context mContext = (Context) this.target;
                yf mListener = (yf) this.argument;

                // The AudioManager is stored in the static r8.a before mListener.c() is called, so
                // that call already finds the field set.
                r8.a = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                mListener.c();
                return;
            }
            case 5: {
                l9 audioListener = (l9) this.target;
                synchronized ((lh) this.argument) {}
                ho player = audioListener.b;
                zh analytics = player.d.s;
                analytics.M(analytics.I((s00) analytics.g.e), 1013, new uh(23));
                return;
            }
            case 6: {
                l9 audioListener = (l9) this.target;
                je format = (je) this.argument;
                ho player = audioListener.b;
                m5.e(player.d.F, format);
                return;
            }
            case 7: {
                mc routingListener = (mc) this.target;
                AudioDeviceInfo routedDevice = ((AudioRouting) this.argument).getRoutedDevice();
                // getRoutedDevice() returns null when nothing is routed, and then no kind 8 task
                // is posted. Otherwise the post moves the follow-up onto the thread of the Handler
                // kept in routingListener.f.
                if (routedDevice != null) {
                    ((Handler) routingListener.f).post(new DispatchTask(routingListener, 8, routedDevice));
                }
                return;
            }
            case 8: {
                mc routingListener = (mc) this.target;
                AudioDeviceInfo device = (AudioDeviceInfo) this.argument;
                // Nothing happens unless g is set, the receiver exists and the device differs from
                // the one held in capabilitiesReceiver.i. The last check stops repeated reports of
                // the same device from recomputing anything.
                if (routingListener.g != null) {
                    k8 capabilitiesReceiver = ((da) ((a1) routingListener.e).e).i;
                    if (capabilitiesReceiver != null && !device.equals(capabilitiesReceiver.i)) {
                        capabilitiesReceiver.i = device;
                        Context context = capabilitiesReceiver.a;
                        c8 audioAttributes = capabilitiesReceiver.j;
                        List list = capabilitiesReceiver.a();
                        // registerReceiver with a null receiver registers nothing and only returns
                        // the current sticky HDMI audio plug intent, or null. That result goes to
                        // h8.b with the new device, and h8.b's result is passed to b.
                        capabilitiesReceiver.b(h8.b(context,
                                context.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")),
                                audioAttributes, device, list));
                    }
                }
                return;
            }
            case 9: {
                b4 holder = (b4) this.target;
                vh transformation = (vh) this.argument;

                // The transformed value is stored in holder.f first, so it is kept even when no
                // update is posted.
                Object value = holder.f = transformation.apply(holder.f);
                va update = new va(holder, value, 1);
                ei0 handler = (ei0) holder.c;
                // The update is posted only while the handler's looper thread is alive. After that
                // thread has ended, the new value is stored but never delivered.
                if (handler.a.getLooper().getThread().isAlive()) {
                    handler.e(update);
                }
                return;
            }
            case 10: {
                m5 owner = (m5) this.target;
                pm0 videoSize = (pm0) this.argument;

                ((ok) owner.f).i.a(videoSize);
                return;
            }
            case 11: {
                lo player = (lo) this.target;
                qo playbackInfoUpdate = (qo) this.argument;

                // player.J counts operations still waiting for acknowledgement: case 28 adds one
                // when it sets a new playlist, and each update here subtracts its b. Example: J =
                // 2 and b = 1 leaves 1, so only K and L are recorded and the playback info waits
                // for a later update.
                int pendingOperationAcks = player.J -= playbackInfoUpdate.b;
                // The discontinuity request is kept across batched updates: L stays true until an
                // update brings J to zero, and it is cleared below.
                if (playbackInfoUpdate.e) {
                    player.K = playbackInfoUpdate.c;
                    player.L = true;
                }

                if (pendingOperationAcks == 0) {
                    wi0 newTimeline = ((d60) playbackInfoUpdate.f).a;
                    // Going from a non-empty timeline to an empty one resets o0 to -1 and p0 to 0.
                    if (!player.n0.a.p() && newTimeline.p()) {
                        player.o0 = -1;
                        player.p0 = 0L;
                    }
                    if (!newTimeline.p()) {
                        // Each holder in player.p gets the sub-timeline at the same index. The
                        // loop indexes both lists with one counter, which is why their sizes are
                        // checked to be equal first.
                        List timelines = Arrays.asList(((d80) newTimeline).h);
                        r20.p(timelines.size() == player.p.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((jo) player.p.get(index)).b = (wi0) timelines.get(index);
                        }
                    }
                    boolean positionDiscontinuity = true;
                    int mediaItemIndex;
                    long positionMs;
                    if (player.L) {
                        boolean bothEmpty = ((d60) playbackInfoUpdate.f).a.p() && player.n0.a.p();
                        boolean samePeriod = ((d60) playbackInfoUpdate.f).b.b(player.n0.b);
                        boolean samePosition = ((d60) playbackInfoUpdate.f).d == player.n0.s;
                        // A discontinuity is reported only if some batched update asked for one
                        // and the state really moved. Both timelines being empty, or the same
                        // period at the same position, cancels it.
                        if (bothEmpty || samePeriod && samePosition) {
                            positionDiscontinuity = false;
                        }
                        if (positionDiscontinuity) {
                            mediaItemIndex = player.h();
                            // For a non-empty timeline where b.c() is false, the position is d
                            // plus the e of the period looked up in the new timeline. Example: d =
                            // 5000 and e = 2000 gives 7000; in the other case d is used as is.
                            if (!newTimeline.p() && !((d60) playbackInfoUpdate.f).b.c()) {
                                d60 playbackInfo = (d60) playbackInfoUpdate.f;
                                s00 periodId = playbackInfo.b;
                                long adjustedPositionMs = playbackInfo.d;
                                Object periodUid = periodId.a;
                                ui0 period = player.o;
                                newTimeline.g(periodUid, period);
                                positionMs = adjustedPositionMs + period.e;
                            } else {
                                positionMs = ((d60) playbackInfoUpdate.f).d;
                            }
                        } else {
                            // With no discontinuity, the index is -1 and the position is the
                            // sentinel one above Long.MIN_VALUE.
                            mediaItemIndex = -1;
                            positionMs = -9223372036854775807L;
                        }
                    } else {
                        mediaItemIndex = -1;
                        positionMs = -9223372036854775807L;
                        positionDiscontinuity = false;
                    }
                    // L is cleared before V so the next batch starts with no pending request. V
                    // gets the new playback info, the discontinuity flag, the stored K, the
                    // position and the index.
                    player.L = false;
                    player.V((d60) playbackInfoUpdate.f, 1, positionDiscontinuity, player.K, positionMs, mediaItemIndex, false);
                }
                return;
            }
            case 12: {
                GenreActivity activity = (GenreActivity) this.target;
                GenrePage res = (GenrePage) this.argument;

                // The adapter and binding must both be set before this runs. The status uses
                // res.total rather than the size of res.movies.
                MovieRowAdapter adapter = activity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapter.setItems(res.movies);
                GenreBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding.statusText).setText(res.total + " titles");
                return;
            }
            case 13: {
                GenreActivity activity = (GenreActivity) this.target;
                Exception ex = (Exception) this.argument;

                // Only the status text changes; the adapter keeps whatever items it already had.
                GenreBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding.statusText).setText("Could not load genre: " + ex.getMessage());
                return;
            }
            case 14: {
                String sessionToken = (String) this.argument;
                MainActivity activity = (MainActivity) this.target;
                HomeCatalog response = null;
                Object loadedFromNetwork = null;
                ApiException exception = null;
                int attempt = 0;
                try {
                    // At most three requests are made. Only an unauthorized reply loops; success
                    // breaks out at once.
                    while (attempt < 3) {
                        try {
                            response = CatalogParser.parseHomeCatalog(ApiClient.request("GET", "/api/v1/home", sessionToken, null));
                            loadedFromNetwork = response;
                        } catch (ApiException apiException) {
                            exception = apiException;
                            int code = exception.statusCode;
                            // Only 401 and 403 are retried. Any other code is rethrown straight to
                            // the outer ApiException handler and becomes a kind 17 task.
                            if (code != 401 && code != 403) {
                                throw exception;
                            }
                            // The wait is 500 ms after the first failure and 1000 ms after the
                            // second. The third failure ends the loop without sleeping, so three
                            // unauthorized replies cost about 1.5 s of waiting in all.
                            if (attempt < 2) {
                                Thread.sleep((attempt + 1) * 500L);
                            }
                            attempt++;
                            continue;
                        }
                        break;
                    }
                    // loadedFromNetwork is still null after three unauthorized replies, and the
                    // last one is thrown. If the parser returned null on the first try, no
                    // exception was recorded, so a new one with the message unauthorized is
                    // thrown.
                    if (loadedFromNetwork == null) {
                        throw exception == null ? new ApiException("unauthorized") : exception;
                    }
                    // The cache write happens on this thread before the UI task is posted. An
                    // exception from saveHome therefore skips kind 16 and lands in one of the
                    // handlers below.
                    CatalogCache.saveHome(activity, response);
                    activity.runOnUiThread(new DispatchTask(activity, 16, loadedFromNetwork));
                    return;
                } catch (ApiException apiException) {
                    activity.runOnUiThread(new DispatchTask(activity, 17, apiException));
                } catch (Exception ex) {
                    // Any other exception goes to MainActivityTask kind 1. This includes an
                    // InterruptedException from the sleep and anything thrown while parsing or
                    // saving.
                    activity.runOnUiThread(new MainActivityTask(activity, 1));
                }
                return;
            }
            case 15: {
                MainActivity activity = (MainActivity) this.target;
                FoundationConfig config = (FoundationConfig) this.argument;

                // refreshing is cleared before the branch, so it ends up false whichever of the
                // three paths runs.
                activity.refreshing = false;
                if (config.getMaintenanceMode()) {
                    activity.openActivation(config.getMaintenanceTitle() + ": " + config.getMaintenanceMessage());
                } else if (AppVersion.isUpdateRequired(config)) {
                    Intent intent = new Intent(activity, ActivationActivity.class);
                    intent.setFlags(268468224);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.applyConfig(config);
                }
                return;
            }
            case 16: {
                MainActivity activity = (MainActivity) this.target;
                HomeCatalog catalog = (HomeCatalog) this.argument;
                // homeCatalog is assigned first, so any read of it by rebuildRows and the calls
                // below sees this catalog and not the previous one.
                activity.homeCatalog = catalog;
                activity.rebuildRows();
                activity.renderGenreChips(catalog.categories);
                // applyConfig is re-run with the activity's stored config after the rows have been
                // rebuilt.
                activity.applyConfig(activity.config);
                ActivityMainBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.catalogStatus.setText(catalog.totalTitles + " titles");
                ActivityMainBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.catalogProgress.setVisibility(8);
                // initialLoadDone is set just before updateContinueAndMyList, so that call already
                // sees the load as finished.
                activity.initialLoadDone = true;
                activity.updateContinueAndMyList();
                return;
            }
            case 17: {
                MainActivity activity = (MainActivity) this.target;
                ApiException exception = (ApiException) this.argument;
                // A failure resets initialLoadDone and hides the progress indicator before
                // choosing what to say.
                activity.initialLoadDone = false;
                ActivityMainBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.catalogProgress.setVisibility(8);
                int code = exception.statusCode;
                // For other codes, any catalog already in memory stays on screen and the text says
                // it is saved; only when none is loaded does the text report failure.
                if (code != 401 && code != 403) {
                    ActivityMainBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.catalogStatus.setText(activity.homeCatalog != null ? "Saved catalog • refresh later" : "Could not load catalog");
                } else {
                    // A 401 or 403 here comes after the retries of kind 14, so the session is
                    // treated as rejected: the stored session is cleared and activation is opened
                    // with an explanation.
                    activity.getSharedPreferences("dorsavan_secure_session", 0).edit().clear().apply();
                    activity.openActivation("DorsaVan TV session could not be verified.");
                }
                return;
            }
            // Kinds 18 to 22 each forward one android.media.metrics event to the matching report
            // method on the target's d field.
            case 18:
                ((l00) this.target).d.reportTrackChangeEvent((TrackChangeEvent) this.argument);
                return;
            case 19:
                ((l00) this.target).d.reportNetworkEvent((NetworkEvent) this.argument);
                return;
            case 20:
                ((l00) this.target).d.reportPlaybackErrorEvent((PlaybackErrorEvent) this.argument);
                return;
            case 21:
                ((l00) this.target).d.reportPlaybackMetrics((PlaybackMetrics) this.argument);
                return;
            case 22:
                ((l00) this.target).d.reportPlaybackStateEvent((PlaybackStateEvent) this.argument);
                return;
            case 23:
                ((ag) this.target).accept((y00) this.argument);
                return;
            case 24: {
                MovieDetails details = (MovieDetails) this.target;
                MovieDetailActivity movieDetailActivity = (MovieDetailActivity) this.argument;

                // Here the details come in target and the activity in argument. A null details
                // object selects showDetailsError.
                if (details != null) {
                    movieDetailActivity.showDetails(details);
                } else {
                    movieDetailActivity.showDetailsError();
                }
                return;
            }
            case 25: {
                List movies = (List) this.target;
                MovieDetailActivity activity = (MovieDetailActivity) this.argument;

                // The first pass drops the movie being shown, matched by stableKey. activity.movie
                // is checked once per item, so an empty list never reaches that check.
                ArrayList<Object> filteredMovies = new ArrayList<>();
                for (Object item : movies) {
                    String key = ((Movie) item).stableKey();
                    Movie current = activity.movie;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("movie");
                        throw null;
                    }
                    if (!Intrinsics.areEqual(key, current.stableKey())) {
                        filteredMovies.add(item);
                    }
                }

                // Drop duplicates sharing title, year and type
                HashSet<String> seen = new HashSet<>();
                // The key lower-cases title and type with Locale.ROOT, so the result does not
                // depend on the device language, and the first occurrence wins. Example:
                // Dune/2021/Movie and then DUNE/2021/movie both give dune|2021|movie, so only the
                // first is kept. A null year becomes the text null in the key.
                ArrayList<Object> distinctMovies = new ArrayList<>();
                int size = filteredMovies.size();
                int index = 0;
                while (index < size) {
                    Object item = filteredMovies.get(index);
                    index++;
                    Movie movie = (Movie) item;
                    Locale locale = Locale.ROOT;
                    String title = movie.getTitle().toLowerCase(locale);
                    Integer year = movie.getYear();
                    String type = movie.getType().toLowerCase(locale);
                    if (seen.add(title + "|" + year + "|" + type)) {
                        distinctMovies.add(item);
                    }
                }

                MovieRowAdapter relatedAdapter = activity.relatedAdapter;
                if (relatedAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("relatedAdapter");
                    throw null;
                }
                relatedAdapter.setItems(distinctMovies);
                MovieDetailBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The section is VISIBLE (0) when at least one related movie remains, and GONE (8)
                // otherwise.
                binding.relatedSection.setVisibility(!distinctMovies.isEmpty() ? 0 : 8);
                return;
            }
            case 26: {
                q40 networkMonitor = (q40) this.target;
                Context mContext = (Context) this.argument;

                // A new receiver is registered each time this runs. Case 27 expects the monitor in
                // that receiver's b field.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                mContext.registerReceiver(new w4(2, networkMonitor), intentFilter);
                return;
            }
            case 27: {
                w4 receiver = (w4) this.target;
                Context mContext = (Context) this.argument;
                q40 networkMonitor = (q40) receiver.b;

                // Starts at 1, and that value is kept when a manager exists but no network is
                // connected.
                int newConnectionState = 1;
                ConnectivityManager systemService = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                // A missing ConnectivityManager, or a SecurityException while reading the active
                // network, gives 0.
                if (systemService == null) {
                    newConnectionState = 0;
                } else {
                    NetworkInfo activeNetworkInfo = null;
                    boolean networkInfoAvailable = true;
                    try {
                        activeNetworkInfo = systemService.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        networkInfoAvailable = false;
                    }
                    if (!networkInfoAvailable) {
                        newConnectionState = 0;
                    } else if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        // Types map by the ConnectivityManager constants. TYPE_WIFI (1) gives 2,
                        // TYPE_WIMAX (6) gives 5 and TYPE_ETHERNET (9) gives 7. The mobile types
                        // 0, 4 and 5 go to the subtype switch, and any other type gives 8.
                        int type = activeNetworkInfo.getType();
                        if (type == 1) {
                            newConnectionState = 2;
                        } else if (type == 6) {
                            newConnectionState = 5;
                        } else if (type == 9) {
                            newConnectionState = 7;
                        } else if (type != 0 && type != 4 && type != 5) {
                            newConnectionState = 8;
                        } else {
                            // Mobile connection: classify by subtype
                            switch (activeNetworkInfo.getSubtype()) {
                                // Subtypes map by TelephonyManager network types. GPRS and EDGE
                                // (1, 2) give 3, LTE (13) gives 5, IWLAN (18) gives 2, and NR (20)
                                // gives 9 on API 29 or later but 0 before. The listed group gives
                                // 4, and anything else, such as 16, gives 6.
                                case 1:
                                case 2:
                                    newConnectionState = 3;
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    newConnectionState = 4;
                                    break;
                                case 13:
                                    newConnectionState = 5;
                                    break;
                                case 18:
                                    newConnectionState = 2;
                                    break;
                                case 20:
                                    newConnectionState = Build.VERSION.SDK_INT >= 29 ? 9 : 0;
                                    break;
                                default:
                                    newConnectionState = 6;
                                    break;
                            }
                        }
                    }
                }

                // On API 31 and later, a result of 5 is not reported directly. A telephony
                // callback built from the monitor is registered with networkMonitor.a and
                // unregistered at once, and only if that throws is 5 reported here.
                if (Build.VERSION.SDK_INT >= 31 && newConnectionState == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                        o40 telephonyCallback = new o40(networkMonitor);
                        telephonyManager.registerTelephonyCallback(networkMonitor.a, telephonyCallback);
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                    } catch (RuntimeException e) {
                        // The service is unavailable or got refused.
                        networkMonitor.c(5);
                    }
                } else {
                    networkMonitor.c(newConnectionState);
                }
                return;
            }
            case 28: {
                PlayerActivity activity = (PlayerActivity) this.target;
                StreamInfo stream = (StreamInfo) this.argument;

                String playbackUrl = stream.url;
                activity.setErrorVisible(false);
                vi factory = new vi(0);
                factory.h = "DorsaVan/1.0.0 Media3";
                factory.d = 15000;
                factory.e = 30000;
                factory.f = true;
                // Going by the names passed with them, the buffer values are min 8000, max 30000,
                // start 800, restart after rebuffer 1200 and back buffer 20000. The kj constructor
                // receives the same numbers, and the map holds a byte target keyed by u70.c.a.
                HashMap<Object, Object> targetBufferBytes = new HashMap<>();
                targetBufferBytes.put(u70.c.a, 144179200);
                kj.a(800, 0, "bufferForPlaybackMs", "0");
                kj.a(1200, 0, "bufferForPlaybackAfterRebufferMs", "0");
                kj.a(8000, 800, "minBufferMs", "bufferForPlaybackMs");
                kj.a(8000, 1200, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
                kj.a(30000, 8000, "maxBufferMs", "minBufferMs");
                kj.a(20000, 0, "backBufferDurationMs", "0");
                sh allocator = new sh();
                kj loadControl = new kj(allocator, 8000, 8000, 30000, 30000, 800, 800, 1200, 1200, true, 20000, true, targetBufferBytes);
                v7 factory2 = new v7((Context) activity);
                factory2.d = true;
                gc cacheFactory = new gc();
                cacheFactory.f = new gi(27);
                // The disk cache is one shared instance in the static gi.i. A first check runs
                // without the lock and a second one under the lock on gi.h, so only the first
                // thread inside the block builds an ne0 and later runs reuse it.
                gi cacheLock = gi.h;
                ne0 cache = gi.i;
                if (cache == null) {
                    synchronized (cacheLock) {
                        cache = gi.i;
                        if (cache == null) {
                            File cacheDir = activity.getApplicationContext().getCacheDir();
                            File cacheFolder = kp.p0(cacheDir);
                            yv evictor = new yv();
                            Context applicationContext = activity.getApplicationContext().getApplicationContext();
                            // The cache index uses exoplayer_internal.db under the application
                            // context, and the files go to the folder that kp.p0 returns for the
                            // cache directory.
                            hg0 databaseProvider = new hg0(applicationContext, "exoplayer_internal.db", null, 1);
                            cache = new ne0(cacheFolder, evictor, databaseProvider);
                            gi.i = cache;
                        }
                    }
                }
                cacheFactory.e = cache;
                cacheFactory.g = factory;
                cacheFactory.d = 2;
                wn builder = new wn(activity, factory2);
                si extractorsFactory = new si();
                pj mediaSourceFactory = new pj(cacheFactory, extractorsFactory);
                // builder.z is checked to be false before each setter and set true after the last
                // one. From that point this builder takes no further settings before it goes to
                // lo.
                r20.p(!builder.z);
                builder.d = new nj(2, mediaSourceFactory);
                r20.p(!builder.z);
                builder.f = new nj(1, loadControl);
                r20.p(!builder.z);
                builder.z = true;
                lo player = new lo(builder);
                activity.player = player;
                // sd0.c is used as the seek parameters, with sd0.e if it is null. The internal
                // player is messaged only when the value differs from the current P.
                sd0 seekParameters = sd0.c;
                player.X();
                if (seekParameters == null) {
                    seekParameters = sd0.e;
                }
                if (!player.P.equals(seekParameters)) {
                    player.P = seekParameters;
                    player.l.j.c(5, seekParameters).b();
                }
                PlayerBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.playerView.setPlayer(player);
                c8 audioAttributes = c8.b;
                jx listeners = player.m;
                player.X();
                // Audio attributes are applied only while h0 is false. The listener event fires
                // only on a change, but message 31 with the current attributes goes to the
                // internal player either way.
                if (!player.h0) {
                    if (!Objects.equals(player.b0, audioAttributes)) {
                        player.b0 = audioAttributes;
                        player.L(1, 3, audioAttributes);
                        listeners.c(20, new wh(16));
                    }
                    to internalPlayer = player.l;
                    c8 currentAttributes = player.b0;
                    ei0 playbackHandler = internalPlayer.j;
                    di0 message = ei0.d();
                    message.a = playbackHandler.a.obtainMessage(31, 1, 0, currentAttributes);
                    message.b();
                    listeners.b();
                }
                player.X();
                if (!player.h0) {
                    player.y.b(true);
                }
                PlayerEventListener eventListener = new PlayerEventListener(activity);
                player.m.a(eventListener);
                rp clippingBuilder = new rp();
                new vs();
                List streamKeys = Collections.EMPTY_LIST;
                jb0 subtitleConfigurations = jb0.h;
                yz liveBuilder = new yz();
                b00 requestMetadata = b00.a;
                Uri uri = Uri.parse(playbackUrl);
                Movie movie = activity.movie;
                if (movie == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("movie");
                    throw null;
                }
                String id = movie.getId();
                Movie movie1 = activity.movie;
                if (movie1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("movie");
                    throw null;
                }
                // The key joins the id and the size. Example: id 42 and size 734003200 give
                // dorsavan:42:734003200, so two entries with the same id but different sizes get
                // different keys.
                String customCacheKey = "dorsavan:" + id + ":" + movie1.getSize();
                a00 localConfiguration = uri != null ? new a00(uri, null, null, streamKeys, customCacheKey, subtitleConfigurations, -9223372036854775807L) : null;
                wz clippingConfiguration = new wz(clippingBuilder);
                zz liveConfiguration = new zz(liveBuilder);
                h00 mediaMetadata = h00.C;
                jb0 mediaItems = su.n(new d00("", clippingConfiguration, localConfiguration, liveConfiguration, mediaMetadata, requestMetadata));
                player.X();
                ArrayList<Object> mediaSources = new ArrayList<>();
                // su.n wraps the single item, so this loop creates exactly one media source.
                for (int index = 0; index < mediaItems.g; index++) {
                    mediaSources.add(player.r.b((d00) mediaItems.get(index)));
                }
                player.X();
                player.n(player.n0);
                player.j();
                // J is incremented before the playlist message is sent. Case 11 subtracts each
                // update's b and applies playback info only once J is back at zero.
                player.J++;
                ArrayList holders = player.p;
                // The old holders are cleared and one jo per new source is inserted at its index.
                // This keeps player.p aligned with the sub-timelines that case 11 assigns by
                // index.
                holders.clear();
                ArrayList<Object> sourceHolders = new ArrayList<>();
                for (int index = 0; index < mediaSources.size(); index++) {
                    eb mediaSource = (eb) mediaSources.get(index);
                    boolean useLazyPreparation = player.q;
                    g10 sourceHolder = new g10(mediaSource, useLazyPreparation);
                    sourceHolders.add(sourceHolder);
                    Object uid = sourceHolder.b;
                    py source = sourceHolder.a;
                    holders.add(index, new jo(uid, source));
                }
                je0 shuffleOrder = player.Q;
                int size = sourceHolders.size();
                // The new shuffle order is seeded from the old order's random generator, then
                // sized to the number of sources.
                long nextLong = shuffleOrder.a.nextLong();
                Random random = new Random(nextLong);
                player.Q = new je0(random).a(size);
                je0 newShuffleOrder = player.Q;
                d80 timeline = new d80(holders, newShuffleOrder);
                int windowCount = timeline.d;
                if (!timeline.p() && -1 >= windowCount) {
                    throw new cu();
                }
                int startWindowIndex = timeline.a(player.I);
                d60 playbackInfo = player.B(player.n0, timeline, player.C(timeline, startWindowIndex, -9223372036854775807L));
                // State choice: a current state of 1 stays 1, and an empty timeline gives 4. For a
                // non-empty one, a start index of -1 keeps the current state, an index at or past
                // the window count gives 4, and anything else gives 2. Example: one window, start
                // index 0 and current state 4 gives 2.
                int currentState = playbackInfo.e;
                int newState = 2;
                if (currentState == 1) {
                    newState = 1;
                } else if (!timeline.p()) {
                    if (startWindowIndex == -1) {
                        newState = currentState;
                    } else if (startWindowIndex >= windowCount) {
                        newState = 4;
                    }
                } else {
                    newState = 4;
                }
                d60 newPlaybackInfo = lo.A(playbackInfo, newState);
                to internalPlayer = player.l;
                long startPositionUs = nl0.F(-9223372036854775807L);
                je0 currentShuffleOrder = player.Q;
                // The internal player gets the holders, the shuffle order, the start index and the
                // converted sentinel position as message 17, before V publishes the new state.
                internalPlayer.j.c(17, new po(sourceHolders, currentShuffleOrder, startWindowIndex, startPositionUs)).b();
                // The discontinuity flag passed to V is true only when the first period's uid
                // changed and the previous timeline was not empty.
                player.V(newPlaybackInfo, 0, !player.n0.b.a.equals(newPlaybackInfo.b.a) && !player.n0.a.p(), 4, player.k(newPlaybackInfo), -1, false);

                ContinueEntry saved = null;
                // Continue-watching entries are matched by stableKey, and the first match is used.
                Iterator iterator = LocalData.getContinueWatching(activity).iterator();
                while (iterator.hasNext()) {
                    ContinueEntry entry = (ContinueEntry) iterator.next();
                    String key = entry.movie.stableKey();
                    Movie current = activity.movie;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("movie");
                        throw null;
                    }
                    if (Intrinsics.areEqual(key, current.stableKey())) {
                        saved = entry;
                        break;
                    }
                }

                // Resume from the saved position unless it is near the start or the end
                if (saved != null) {
                    // Example: 300000 saved out of 600000 seeks to 300000. 10000 stays at the
                    // start because it is not above 15000. 580000 out of 600000 also stays at the
                    // start because it is not below 570000. With a duration of 0 or less, any
                    // position above 15000 is used.
                    long startFrom = saved.positionMs;
                    if (startFrom > 15000L) {
                        long endAt = saved.durationMs;
                        if (endAt <= 0L || startFrom < endAt - 30000L) {
                            player.I(startFrom);
                        }
                    }
                }
                // The resume seek is issued before E() and N(true) are called.
                player.E();
                player.N(true);
                // Removing before posting leaves a single pending progressUpdater from this path,
                // even if an earlier one was still queued.
                activity.handler.removeCallbacks(activity.progressUpdater);
                activity.handler.post(activity.progressUpdater);
                activity.onPlaybackPrepared();
                return;
            }
            default: {
                // Every kind not matched above lands here and is cast to PlayerActivity and
                // ApiException. The loading view is hidden and the status shows the status code
                // and the message.
                PlayerActivity activity = (PlayerActivity) this.target;
                ApiException exception = (ApiException) this.argument;

                PlayerBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.loadingView.setVisibility(8);
                PlayerBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.statusText.setText("Playback failed (" + exception.statusCode + "): " + exception.getMessage());
                return;
            }
        }
    }
}
