// Stands in for the video player library's background state holder: state f, e once handed to handler c's thread.
package unnamed;

public final class b4 {
    public ei0 c;
    public Object f;
    public Object e;
}
