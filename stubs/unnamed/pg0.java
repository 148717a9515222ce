// Stand-in for library text helpers (minified Kotlin): O is isBlank, U is trim, T is take.
package unnamed;

public final class pg0 {
    public static boolean O(CharSequence text) {
        return text.toString().trim().isEmpty();
    }

    public static CharSequence U(CharSequence text) {
        return text.toString().trim();
    }

    public static String T(int count, String text) {
        return text.substring(0, Math.min(count, text.length()));
    }
}
