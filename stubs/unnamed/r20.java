// Stand-in for a library helper (minified): p is a state check.
package unnamed;

public final class r20 {
    public static void p(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
