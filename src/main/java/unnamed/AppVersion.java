package unnamed;

import com.dorsavan.app.model.FoundationConfig;

import kotlin.text.StringsKt;

/** The installed version, compared with the config's versions. */
public final class AppVersion {
    /**
     * Compares the installed version 1.0.0 with {@code version}, part by part: negative when the
     * installed one is older, 0 when equal or when {@code version} is blank.
     */
    public static int compareInstalledTo(String version) {
        if (version == null || StringsKt.isBlank(version)) {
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
    public static boolean isUpdateRequired(FoundationConfig config) {
        return config.forceUpdate && compareInstalledTo(config.latestVersion) < 0 || compareInstalledTo(config.minimumVersion) < 0;
    }
}
