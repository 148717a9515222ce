// Stands in for a value the video player library hands to a callback (kind 23).
package unnamed;

public final class y00 {
}
