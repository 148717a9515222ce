// Stands in for the video player library's player: sources, position, play-when-ready, listeners; internal player l.
package unnamed;

import android.os.Looper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Random;

public final class lo {
    public final pj r;
    public final to l = new to(this);
    public final jx m = new jx();
    public final ArrayList p = new ArrayList();
    public final ui0 o = new ui0();
    public final yf y = new yf();
    public final zh s = new zh();
    public final m5 F = new m5();
    public d60 n0 = new d60(new wi0(0), new s00(-1), 0L, 1, null);
    public int J;
    public int K;
    public boolean L;
    public boolean I;
    public boolean q;
    public boolean h0;
    public int o0 = -1;
    public long p0;
    public sd0 P = sd0.e;
    public c8 b0;
    public je0 Q = new je0(new Random());
    public boolean playWhenReady;

    public lo(wn builder) {
        this.r = (pj) builder.d.get();
    }

    /** The player belongs to the main thread. */
    public void X() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** Would send a message to the renderers of a track type; the stand-in has none. */
    public void L(int trackType, int messageType, Object payload) {
    }

    /** The window index of a playback info (o0 while the timeline is empty). */
    public int n(d60 info) {
        return info.a.p() ? Math.max(this.o0, 0) : (Integer) info.b.a;
    }

    public int h() {
        return n(this.n0);
    }

    /** The position in ms: where the last seek went (p0). */
    public long j() {
        return this.p0;
    }

    /** The duration in ms: unknown (C.TIME_UNSET), since the stand-in reads no media. */
    public long getDuration() {
        return -9223372036854775807L;
    }

    /** The period (window index) and position to start a timeline at. */
    public Pair<Integer, Long> C(wi0 timeline, int windowIndex, long positionMs) {
        return Pair.create(windowIndex, positionMs);
    }

    public d60 B(d60 info, wi0 timeline, Pair<Integer, Long> periodPosition) {
        return new d60(timeline, new s00(periodPosition.first), Math.max(0L, periodPosition.second), info.e, info.error);
    }

    public static d60 A(d60 info, int state) {
        return new d60(info.a, info.b, info.d, state, info.error);
    }

    public long k(d60 info) {
        return info.s;
    }

    /** Takes a new playback info and tells the listeners a changed state or a new error. */
    public void V(d60 info, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason,
                  long discontinuityPositionMs, int oldMediaItemIndex, boolean seekProcessed) {
        d60 old = this.n0;
        this.n0 = info;
        if (old.e != info.e) {
            this.m.c(4, new wh(4, info.e));
        }
        if (info.error != null && info.error != old.error) {
            this.m.c(10, new wh(10, info.error));
        }
        this.m.b();
    }

    /** Prepare: the internal player acknowledges it with a playback-info update. */
    public void E() {
        X();
        this.J++;
        this.l.j.c(0, null).b();
    }

    public void N(boolean playWhenReady) {
        X();
        this.playWhenReady = playWhenReady;
    }

    /** Seeks within the current item. */
    public void I(long positionMs) {
        X();
        this.p0 = positionMs;
    }

    /** A released player (h0) tells no listeners. */
    public void release() {
        this.h0 = true;
        this.m.clear();
    }
}
