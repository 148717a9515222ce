// Stands in for the video player library's connectivity receiver: on each change it runs kind 27 for monitor b.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class w4 extends BroadcastReceiver {
    public final q40 b;

    public w4(int kind, q40 b) {
        this.b = b;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new DispatchTask(this, 27, context).run();
    }
}
