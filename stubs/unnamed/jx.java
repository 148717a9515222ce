// Stands in for the video player library's listener set: a adds a listener, c queues an event, b sends the queued events.
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;

public final class jx {
    private final ArrayList<PlayerListener> listeners = new ArrayList<>();
    private final ArrayDeque<wh> queued = new ArrayDeque<>();

    public void a(PlayerListener listener) {
        this.listeners.add(listener);
    }

    public void c(int eventFlag, wh event) {
        this.queued.add(event);
    }

    public void b() {
        for (wh event = this.queued.poll(); event != null; event = this.queued.poll()) {
            for (PlayerListener listener : new ArrayList<>(this.listeners)) {
                event.send(listener);
            }
        }
    }

    public void clear() {
        this.listeners.clear();
        this.queued.clear();
    }
}
