// Stands in for the video player library's utilities: F turns milliseconds into microseconds (unset stays unset).
package unnamed;

public final class nl0 {
    public static long F(long ms) {
        return ms == -9223372036854775807L ? ms : ms * 1000;
    }
}
