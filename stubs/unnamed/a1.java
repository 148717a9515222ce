// Stands in for the video player library's audio renderer, whose audio sink is e.
package unnamed;

public final class a1 {
    public da e;
}
