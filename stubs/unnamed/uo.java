// Stand-in for a library error (minified Kotlin NoWhenBranchMatchedException).
package unnamed;

public final class uo extends RuntimeException {
}
