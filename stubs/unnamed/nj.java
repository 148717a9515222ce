// Stands in for a video player library supplier: get gives its value (kind 1 load control, 2 media source factory).
package unnamed;

public final class nj {
    private final Object value;

    public nj(int kind, Object value) {
        this.value = value;
    }

    public Object get() {
        return this.value;
    }
}
