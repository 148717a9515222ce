// Stands in for the video player library's analytics collector: g its periods; M records an event.
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;

public final class zh {
    public final Periods g = new Periods();
    public final ArrayList<uh> events = new ArrayList<>();

    /** The event time for an event of that period. */
    public long I(s00 periodId) {
        return SystemClock.elapsedRealtime();
    }

    public void M(long eventTime, int eventFlag, uh event) {
        this.events.add(event);
    }

    /** e the reading period. */
    public static final class Periods {
        public Object e;
    }
}
