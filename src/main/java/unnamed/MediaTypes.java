/*
 * Tells a movie apart from other types by its type string, ignoring case; a null type gives false.
 */
package unnamed;

public final class MediaTypes {
    public static boolean isMovie(String type) {
        return "movie".equalsIgnoreCase(type);
    }
}
