/*
 * A genre chip's title and subtitle, read from the catalog's "categories" array.
 */
package unnamed;

public final class Category {
    public final String title;
    public final String subtitle;

    public Category(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
