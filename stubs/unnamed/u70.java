// Stands in for the video player library's player id; c is the unset one, a its name.
package unnamed;

public final class u70 {
    public static final u70 c = new u70("");
    public final String a;

    private u70(String a) {
        this.a = a;
    }
}
