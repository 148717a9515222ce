// Stands in for the video player library's playlist timeline: h has a one-window timeline per media source holder.
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class d80 extends wi0 {
    public final wi0[] h;

    public d80(List holders, je0 shuffleOrder) {
        super(holders.size());
        this.h = new wi0[this.d];
        Arrays.fill(this.h, new wi0(1));
    }

    /** The first window, or -1 when there is none. */
    public int a(boolean shuffleModeEnabled) {
        return p() ? -1 : 0;
    }
}
