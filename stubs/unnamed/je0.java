// Stands in for the video player library's shuffle order, seeded from random a; the stand-in plays in order.
package unnamed;

import java.util.Random;

public final class je0 {
    public final Random a;

    public je0(Random a) {
        this.a = a;
    }

    /** The order for that many items: the same, since the stand-in does not shuffle. */
    public je0 a(int length) {
        return this;
    }
}
