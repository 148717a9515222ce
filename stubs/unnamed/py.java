// Stands in for the video player library's masking media source, which wraps a source until its timeline is known.
package unnamed;

public final class py {
    public final eb source;

    public py(eb source) {
        this.source = source;
    }
}
