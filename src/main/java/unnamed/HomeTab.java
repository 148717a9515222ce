/*
 * The three top tabs that selectTab switches between on the home screen.
 */
package unnamed;

public enum HomeTab {
    HOME,
    MOVIES,
    TV
}
