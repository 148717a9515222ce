// Stands in for the video player library's handler wrapper: c and d make messages for handler a, e posts a task.
package unnamed;

import android.os.Handler;

public final class ei0 {
    public final Handler a;

    public ei0(Handler a) {
        this.a = a;
    }

    public di0 c(int what, Object payload) {
        di0 message = d();
        message.a = this.a.obtainMessage(what, payload);
        return message;
    }

    public static di0 d() {
        return new di0();
    }

    public boolean e(Runnable task) {
        return this.a.post(task);
    }
}
