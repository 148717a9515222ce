// Stands in for the video player library's load control (a checks one buffer limit against another); it buffers nothing.
package unnamed;

import java.util.Map;

public final class kj {
    public kj(sh allocator, int minBufferAudioMs, int minBufferVideoMs, int maxBufferAudioMs, int maxBufferVideoMs,
              int bufferForPlaybackMs, int bufferForPlaybackVideoMs, int bufferAfterRebufferMs,
              int bufferAfterRebufferVideoMs, boolean prioritizeTime, int backBufferMs, boolean retainBackBuffer,
              Map targetBufferBytes) {
    }

    public static void a(int value, int minimum, String name, String minimumName) {
        if (value < minimum) {
            throw new IllegalArgumentException(name + " cannot be less than " + minimumName);
        }
    }
}
