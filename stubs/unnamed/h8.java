// Stands in for the video player library's audio capabilities: b reads them from the HDMI plug intent and the routed devices.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.List;

public final class h8 {
    public final boolean hdmiPlugged;
    public final List devices;

    private h8(boolean hdmiPlugged, List devices) {
        this.hdmiPlugged = hdmiPlugged;
        this.devices = devices;
    }

    public static h8 b(Context context, Intent hdmiPlug, c8 attributes, AudioDeviceInfo device, List devices) {
        return new h8(hdmiPlug != null && hdmiPlug.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 1, devices);
    }
}
