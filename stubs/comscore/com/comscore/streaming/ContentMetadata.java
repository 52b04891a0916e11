// Stand-in for comScore's streaming analytics (not served): the metadata of a content asset, kept as the labels
// that the builder was given.
package com.comscore.streaming;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps each builder value as a string label in insertion order; a later call for the same name
 * replaces the earlier value, and customLabels can overwrite named ones. Null strings become
 * "null", and each airing date becomes zero-padded year-month-day text (year 5, month 3, day 7
 * gives "0005-03-07"). The labels are read only through toString.
 */
public final class ContentMetadata {

    private final Map<String, String> labels;

    private ContentMetadata(Map<String, String> labels) {
        this.labels = new LinkedHashMap<>(labels);
    }

    @Override
    public String toString() {
        return "ContentMetadata" + labels;
    }

    public static final class Builder {

        private final Map<String, String> labels = new LinkedHashMap<>();

        private Builder put(String name, Object value) {
            labels.put(name, String.valueOf(value));
            return this;
        }

        public Builder uniqueId(String uniqueId) {
            return put("uniqueId", uniqueId);
        }

        public Builder publisherName(String publisherName) {
            return put("publisherName", publisherName);
        }

        public Builder programTitle(String programTitle) {
            return put("programTitle", programTitle);
        }

        public Builder episodeTitle(String episodeTitle) {
            return put("episodeTitle", episodeTitle);
        }

        public Builder episodeNumber(String episodeNumber) {
            return put("episodeNumber", episodeNumber);
        }

        public Builder episodeSeasonNumber(String episodeSeasonNumber) {
            return put("episodeSeasonNumber", episodeSeasonNumber);
        }

        public Builder totalSegments(int totalSegments) {
            return put("totalSegments", totalSegments);
        }

        public Builder length(long length) {
            return put("length", length);
        }

        public Builder clipUrl(String clipUrl) {
            return put("clipUrl", clipUrl);
        }

        public Builder genreName(String genreName) {
            return put("genreName", genreName);
        }

        public Builder stationTitle(String stationTitle) {
            return put("stationTitle", stationTitle);
        }

        public Builder carryTvAdvertisementLoad(boolean carryTvAdvertisementLoad) {
            return put("carryTvAdvertisementLoad", carryTvAdvertisementLoad);
        }

        public Builder classifyAsCompleteEpisode(boolean classifyAsCompleteEpisode) {
            return put("classifyAsCompleteEpisode", classifyAsCompleteEpisode);
        }

        public Builder dictionaryClassificationC3(String c3) {
            return put("dictionaryClassificationC3", c3);
        }

        public Builder dictionaryClassificationC4(String c4) {
            return put("dictionaryClassificationC4", c4);
        }

        public Builder dictionaryClassificationC6(String c6) {
            return put("dictionaryClassificationC6", c6);
        }

        public Builder customLabels(Map<String, String> customLabels) {
            labels.putAll(customLabels);
            return this;
        }

        public Builder mediaType(int mediaType) {
            return put("mediaType", mediaType);
        }

        public Builder dateOfDigitalAiring(int year, int month, int day) {
            return put("dateOfDigitalAiring", String.format("%04d-%02d-%02d", year, month, day));
        }

        public Builder dateOfTvAiring(int year, int month, int day) {
            return put("dateOfTvAiring", String.format("%04d-%02d-%02d", year, month, day));
        }

        public ContentMetadata build() {
            return new ContentMetadata(labels);
        }
    }
}
