// Stands in for the video player library's decoder counters, which kind 5 only locks.
package unnamed;

public final class lh {
}
