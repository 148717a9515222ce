// Stands in for the video player library's network type monitor: c stores the network type (2 Wi-Fi, 5 4G ...).
package unnamed;

import java.util.concurrent.Executor;

public final class q40 {
    public final Executor a = Runnable::run;
    public int networkType;

    public void c(int networkType) {
        this.networkType = networkType;
    }
}
