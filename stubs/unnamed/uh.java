// Stands in for a video player library analytics event (a is which one).
package unnamed;

public final class uh {
    public final int a;

    public uh(int a) {
        this.a = a;
    }
}
