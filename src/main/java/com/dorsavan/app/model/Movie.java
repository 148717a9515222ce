/*
 * Describes one catalog entry as an immutable value: a nullable year, a free-text genres string
 * and image URLs. Helpers derive a lookup key, a series test and a display line from those fields.
 */
package com.dorsavan.app.model;

import java.util.ArrayList;

/**
 * One title of the catalog. A series may come with a type that does not say so; its episode count
 * still marks it as series-like.
 */
public final class Movie {
    public final String id;
    public final String title;
    public final String type;
    /**
     * Nullable; metaLine skips it when null, while stableKey prints it as "null".
     */
    public final Integer year;
    public final String genres;
    public final String overview;
    public final String posterUrl;
    public final String backdropUrl;
    public final long size;
    /**
     * Drives isSeriesLike: any value above 0 counts as series-like, whatever type says.
     */
    public final int episodes;

    public Movie(String id, String title, String type, Integer year, String genres, String overview,
                 String posterUrl, String backdropUrl, long size, int episodes) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.year = year;
        this.genres = genres;
        this.overview = overview;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
        this.size = size;
        this.episodes = episodes;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public Integer getYear() {
        return year;
    }

    public String getGenres() {
        return genres;
    }

    public String getOverview() {
        return overview;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getBackdropUrl() {
        return backdropUrl;
    }

    public long getSize() {
        return size;
    }

    /** The id, or title|year for a title without one. */
    public String stableKey() {
        // id must be non-null here. With id "", title "Dune" and year 2021 the key is "Dune|2021";
        // with a null year it is "Dune|null".
        return id.isEmpty() ? title + "|" + year : id;
    }

    public boolean isSeriesLike() {
        return episodes > 0;
    }

    /** For example "2021   •   series". */
    public String metaLine() {
        // type must be non-null. Year 2021 with an empty type gives "2021"; a null year with an
        // empty type gives an empty string.
        ArrayList<String> parts = new ArrayList<>();
        if (year != null) {
            parts.add(String.valueOf(year));
        }
        if (!type.isEmpty()) {
            parts.add(type);
        }
        return String.join("   •   ", parts);
    }
}
