// Stands in for the video player library's audio-becoming-noisy handler: b turns it on, c picks up r8's AudioManager.
package unnamed;

import android.media.AudioManager;

public final class yf {
    public boolean a;
    public AudioManager d;

    public void b(boolean enabled) {
        this.a = enabled;
    }

    public void c() {
        this.d = r8.a;
    }
}
