// Stands in for the video player library's serial executor: after each command (kind 3) a() frees it for the next.
package unnamed;

public final class k4 {
    public int finished;

    public void a() {
        this.finished++;
    }
}
