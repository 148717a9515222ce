// Stands in for a video player library state transformation (kind 9 applies it).
package unnamed;

public interface vh {
    Object apply(Object state);
}
