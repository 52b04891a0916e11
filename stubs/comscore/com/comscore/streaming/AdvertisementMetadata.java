// Stand-in for comScore's streaming analytics (not served): the metadata of an ad, with the content it runs in,
// kept as the labels that the builder was given.
package com.comscore.streaming;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps each builder value as a string label in insertion order, with a null uniqueId stored as
 * the text "null", and shows the labels only through toString, beside the related content.
 */
public final class AdvertisementMetadata {

    private final Map<String, String> labels;
    private final ContentMetadata relatedContentMetadata;

    private AdvertisementMetadata(Map<String, String> labels, ContentMetadata relatedContentMetadata) {
        this.labels = new LinkedHashMap<>(labels);
        this.relatedContentMetadata = relatedContentMetadata;
    }

    @Override
    public String toString() {
        return "AdvertisementMetadata" + labels + " in " + relatedContentMetadata;
    }

    public static final class Builder {

        private final Map<String, String> labels = new LinkedHashMap<>();
        private ContentMetadata relatedContentMetadata;

        public Builder relatedContentMetadata(ContentMetadata contentMetadata) {
            this.relatedContentMetadata = contentMetadata;
            return this;
        }

        public Builder uniqueId(String uniqueId) {
            labels.put("uniqueId", String.valueOf(uniqueId));
            return this;
        }

        public Builder length(long length) {
            labels.put("length", String.valueOf(length));
            return this;
        }

        public Builder breakNumber(int breakNumber) {
            labels.put("breakNumber", String.valueOf(breakNumber));
            return this;
        }

        public Builder mediaType(int mediaType) {
            labels.put("mediaType", String.valueOf(mediaType));
            return this;
        }

        public AdvertisementMetadata build() {
            return new AdvertisementMetadata(labels, relatedContentMetadata);
        }
    }
}
