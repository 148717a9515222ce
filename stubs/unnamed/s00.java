// Stands in for the video player library's media period id: the period uid a (here the window index).
package unnamed;

public final class s00 {
    public final Object a;

    public s00(Object a) {
        this.a = a;
    }

    public boolean b(s00 other) {
        return this.a.equals(other.a);
    }

    /** Whether the period is an ad: the stand-in plays no ads. */
    public boolean c() {
        return false;
    }
}
