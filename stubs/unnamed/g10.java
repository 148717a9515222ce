// Stands in for the video player library's media source holder: the wrapped source a and its uid b.
package unnamed;

public final class g10 {
    public final py a;
    public final Object b = new Object();

    public g10(eb mediaSource, boolean useLazyPreparation) {
        this.a = new py(mediaSource);
    }
}
