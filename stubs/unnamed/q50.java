// Stand-in for a library pair (minified Kotlin Pair): d is the first value, e the second.
package unnamed;

public final class q50 {
    public final Object d;
    public final Object e;

    public q50(Object d, Object e) {
        this.d = d;
        this.e = e;
    }
}
