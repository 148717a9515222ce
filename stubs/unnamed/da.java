// Stands in for the video player library's audio sink, whose audio capabilities receiver is i.
package unnamed;

public final class da {
    public k8 i;
}
