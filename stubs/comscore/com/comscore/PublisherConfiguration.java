// Stand-in for comScore's Analytics SDK (not served): one publisher client, its id and its persistent labels.
package com.comscore;

import java.util.HashMap;
import java.util.Map;

public final class PublisherConfiguration {

    private final String publisherId;
    private final Map<String, String> persistentLabels;

    private PublisherConfiguration(String publisherId, Map<String, String> persistentLabels) {
        this.publisherId = publisherId;
        this.persistentLabels = new HashMap<>(persistentLabels);
    }

    public String getPublisherId() {
        return publisherId;
    }

    /**
     * The label is only kept in this object's map, and no measurement here ever reads it.
     */
    public synchronized void setPersistentLabel(String name, String value) {
        persistentLabels.put(name, value);
    }

    @Override
    public synchronized String toString() {
        return "PublisherConfiguration(" + publisherId + ", " + persistentLabels + ")";
    }

    public static final class Builder {

        private String publisherId = "";
        private final Map<String, String> persistentLabels = new HashMap<>();

        public Builder publisherId(String publisherId) {
            this.publisherId = publisherId;
            return this;
        }

        public Builder persistentLabels(Map<String, String> labels) {
            persistentLabels.putAll(labels);
            return this;
        }

        public PublisherConfiguration build() {
            return new PublisherConfiguration(publisherId, persistentLabels);
        }
    }
}
