// Stands in for the video player library's handler message: b sends a.
package unnamed;

import android.os.Message;

public final class di0 {
    public Message a;

    public void b() {
        this.a.sendToTarget();
    }
}
