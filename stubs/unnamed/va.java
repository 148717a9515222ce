// Stands in for the video player library's task that hands a holder's new state to the handler's thread.
package unnamed;

public final class va implements Runnable {
    private final b4 holder;
    private final Object state;

    public va(b4 holder, Object state, int kind) {
        this.holder = holder;
        this.state = state;
    }

    @Override
    public void run() {
        this.holder.e = this.state;
    }
}
