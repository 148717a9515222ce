// Stands in for the video player library's timeline: d windows, each starting at 0 (d = 0 is the empty timeline).
package unnamed;

public class wi0 {
    public final int d;

    public wi0(int d) {
        this.d = d;
    }

    public boolean p() {
        return this.d == 0;
    }

    /** Fills in where the period starts in its window (e). */
    public void g(Object periodUid, ui0 period) {
        period.e = 0L;
    }
}
