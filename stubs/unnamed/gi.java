// Stands in for a video player library helper object; the app keeps its shared media cache i under the lock h.
package unnamed;

public final class gi {
    public static final gi h = new gi(0);
    public static ne0 i;

    public gi(int kind) {
    }
}
