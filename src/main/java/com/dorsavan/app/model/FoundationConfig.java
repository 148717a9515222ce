/*
 * Holds one immutable snapshot of remote settings: maintenance and update notices, an
 * announcement, on/off flags for home sections and a refresh interval in minutes. The full
 * constructor stores each argument as given. The second constructor takes a bit mask, puts a fixed
 * default in place of every argument whose bit is set, and then delegates to the first. All fields
 * are public and final, so readers may use either the fields or the getters, and the object never
 * changes after construction.
 */
package com.dorsavan.app.model;

/**
 * The remote switches of the app. The constructor with two extra arguments is the defaults form:
 * bit i of {@code defaults} set means that argument i takes its default (features on, maintenance
 * and updates off, texts empty).
 */
public final class FoundationConfig {
    /**
     * Becomes 0L when bit 0 (value 1) of the mask is set; this class never compares or orders
     * versions.
     */
    public final long configVersion;
    public final boolean maintenanceMode;
    public final String maintenanceTitle;
    public final String maintenanceMessage;
    public final boolean forceUpdate;
    public final String minimumVersion;
    public final String latestVersion;
    public final String updateUrl;
    public final String announcementTitle;
    public final boolean announcementEnabled;
    public final String announcementMessage;
    /**
     * Under the mask, the flags from heroEnabled through seriesEnabled default to true, while
     * maintenanceMode, forceUpdate and announcementEnabled default to false.
     */
    public final boolean heroEnabled;
    public final boolean genresEnabled;
    public final boolean topRatedEnabled;
    public final boolean recentEnabled;
    public final boolean continueWatchingEnabled;
    public final boolean myListEnabled;
    public final boolean moviesEnabled;
    public final boolean seriesEnabled;
    /**
     * Stored as an int with no range check; bit 19 (value 524288) of the mask makes it 0.
     */
    public final int refreshMinutes;

    /**
     * Stores every argument unchanged with no validation, so null strings stay null and a negative
     * refreshMinutes is kept.
     */
    public FoundationConfig(long configVersion, boolean maintenanceMode, String maintenanceTitle,
                             String maintenanceMessage, boolean forceUpdate, String minimumVersion,
                             String latestVersion, String updateUrl, String announcementTitle,
                             boolean announcementEnabled, String announcementMessage, boolean heroEnabled,
                             boolean genresEnabled, boolean topRatedEnabled, boolean recentEnabled,
                             boolean continueWatchingEnabled, boolean myListEnabled, boolean moviesEnabled,
                             boolean seriesEnabled, int refreshMinutes) {
        this.configVersion = configVersion;
        this.maintenanceMode = maintenanceMode;
        this.maintenanceTitle = maintenanceTitle;
        this.maintenanceMessage = maintenanceMessage;
        this.forceUpdate = forceUpdate;
        this.minimumVersion = minimumVersion;
        this.latestVersion = latestVersion;
        this.updateUrl = updateUrl;
        this.announcementTitle = announcementTitle;
        this.announcementEnabled = announcementEnabled;
        this.announcementMessage = announcementMessage;
        this.heroEnabled = heroEnabled;
        this.genresEnabled = genresEnabled;
        this.topRatedEnabled = topRatedEnabled;
        this.recentEnabled = recentEnabled;
        this.continueWatchingEnabled = continueWatchingEnabled;
        this.myListEnabled = myListEnabled;
        this.moviesEnabled = moviesEnabled;
        this.seriesEnabled = seriesEnabled;
        this.refreshMinutes = refreshMinutes;
    }

    /**
     * Argument positions map to mask bits 0 to 19 in order, from configVersion at value 1 to
     * refreshMinutes at value 524288; bits above 19 have no effect.
     */
    public FoundationConfig(long configVersion, boolean maintenanceMode, String maintenanceTitle,
                             String maintenanceMessage, boolean forceUpdate, String minimumVersion,
                             String latestVersion, String updateUrl, String announcementTitle,
                             boolean announcementEnabled, String announcementMessage, boolean heroEnabled,
                             boolean genresEnabled, boolean topRatedEnabled, boolean recentEnabled,
                             boolean continueWatchingEnabled, boolean myListEnabled, boolean moviesEnabled,
                             boolean seriesEnabled, int refreshMinutes, int defaults, Object unused) {
        // Worked example: defaults = 5 (bits 0 and 2) gives configVersion 0 and maintenanceTitle
        // "", with every other value taken from its argument. Defaults = 2048 forces heroEnabled
        // to true even when false was passed, and defaults = 0 keeps all passed values.
        this((defaults & 1) != 0 ? 0L : configVersion,
                (defaults & 2) != 0 ? false : maintenanceMode,
                (defaults & 4) != 0 ? "" : maintenanceTitle,
                (defaults & 8) != 0 ? "" : maintenanceMessage,
                (defaults & 16) != 0 ? false : forceUpdate,
                (defaults & 32) != 0 ? "" : minimumVersion,
                (defaults & 64) != 0 ? "" : latestVersion,
                (defaults & 128) != 0 ? "" : updateUrl,
                (defaults & 256) != 0 ? "" : announcementTitle,
                (defaults & 512) != 0 ? false : announcementEnabled,
                (defaults & 1024) != 0 ? "" : announcementMessage,
                (defaults & 2048) != 0 ? true : heroEnabled,
                (defaults & 4096) != 0 ? true : genresEnabled,
                (defaults & 8192) != 0 ? true : topRatedEnabled,
                (defaults & 16384) != 0 ? true : recentEnabled,
                (defaults & 32768) != 0 ? true : continueWatchingEnabled,
                (defaults & 65536) != 0 ? true : myListEnabled,
                (defaults & 131072) != 0 ? true : moviesEnabled,
                (defaults & 262144) != 0 ? true : seriesEnabled,
                (defaults & 524288) != 0 ? 0 : refreshMinutes);
    }

    /**
     * Each getter returns its field directly, with no conversion.
     */
    public long getConfigVersion() {
        return configVersion;
    }

    public boolean getMaintenanceMode() {
        return maintenanceMode;
    }

    public String getMaintenanceTitle() {
        return maintenanceTitle;
    }

    public String getMaintenanceMessage() {
        return maintenanceMessage;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getAnnouncementTitle() {
        return announcementTitle;
    }

    public boolean getAnnouncementEnabled() {
        return announcementEnabled;
    }

    public String getAnnouncementMessage() {
        return announcementMessage;
    }

    public boolean getHeroEnabled() {
        return heroEnabled;
    }

    public boolean getGenresEnabled() {
        return genresEnabled;
    }

    public boolean getTopRatedEnabled() {
        return topRatedEnabled;
    }

    public boolean getRecentEnabled() {
        return recentEnabled;
    }

    public boolean getContinueWatchingEnabled() {
        return continueWatchingEnabled;
    }

    public boolean getMyListEnabled() {
        return myListEnabled;
    }
}
