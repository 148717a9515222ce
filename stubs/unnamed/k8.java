// Stands in for the video player library's audio capabilities receiver: kind 8 refreshes it for a new routed device i.
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;

import java.util.Collections;
import java.util.List;

public final class k8 {
    public Context a;
    public c8 j;
    public AudioDeviceInfo i;
    public h8 capabilities;

    /** The devices audio is routed to. */
    public List a() {
        return this.i == null ? Collections.EMPTY_LIST : Collections.singletonList(this.i);
    }

    public void b(h8 capabilities) {
        this.capabilities = capabilities;
    }
}
