package unnamed;

/**
 * Four loose fields shared by two callers. The activation screen keeps its views here: d the
 * button, e the code field, f the status text. The player's audio-routing listener (DispatchTask
 * kinds 7 and 8) keeps e its owner, f the Handler that runs kind 8, and g.
 */
public final class mc {
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    public mc(Object d, Object e, Object f, Object g) {
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
