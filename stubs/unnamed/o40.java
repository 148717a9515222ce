// Stands in for the video player library's telephony callback: it reports 5G (10) or 4G (5) to monitor b.
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class o40 extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    private final q40 b;

    public o40(q40 b) {
        this.b = b;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        this.b.c(info.getOverrideNetworkType() >= TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA ? 10 : 5);
    }
}
