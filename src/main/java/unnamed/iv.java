package unnamed;

import com.dorsavan.app.model.FoundationConfig;

import java.util.Objects;

/** Checks shared by the screens: equality, unset properties and the installed version. */
public final class iv {
    public static boolean d(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void i0(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    /**
     * Compares the installed version 1.0.0 with {@code version}, part by part: negative when the
     * installed one is older, 0 when equal or when {@code version} is blank.
     */
    public static int l(String version) {
        if (version == null || pg0.O(version)) {
            return 0;
        }
        String[] installed = "1.0.0".split("\\.");
        String[] other = version.trim().split("\\.");
        for (int index = 0; index < Math.max(installed.length, other.length); index++) {
            int difference = part(installed, index) - part(other, index);
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int index) {
        try {
            return index < parts.length ? Integer.parseInt(parts[index].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An update is required when it is forced and newer, or the installed one is below the minimum. */
    public static boolean q0(FoundationConfig config) {
        return config.forceUpdate && l(config.latestVersion) < 0 || l(config.minimumVersion) < 0;
    }
}
