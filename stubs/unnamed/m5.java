// Stands in for the video player library's renderer event dispatcher: f is its listener, e records a new input format.
package unnamed;

public final class m5 {
    public ok f;
    public je format;

    public static void e(m5 dispatcher, je format) {
        dispatcher.format = format;
    }
}
