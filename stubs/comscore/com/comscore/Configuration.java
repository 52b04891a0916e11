// Stand-in for comScore's Analytics SDK (not served): the configuration that holds the publisher clients.
package com.comscore;

import java.util.ArrayList;
import java.util.List;

public final class Configuration {

    private final List<PublisherConfiguration> publisherConfigurations = new ArrayList<>();
    private int usagePropertiesAutoUpdateInterval;

    Configuration() {
    }

    public synchronized void addClient(PublisherConfiguration publisherConfiguration) {
        publisherConfigurations.add(publisherConfiguration);
    }

    /** The client added for [publisherId], or null when none was added. */
    public synchronized PublisherConfiguration getPublisherConfiguration(String publisherId) {
        for (PublisherConfiguration configuration : publisherConfigurations) {
            if (configuration.getPublisherId().equals(publisherId)) {
                return configuration;
            }
        }
        return null;
    }

    public synchronized List<PublisherConfiguration> getPublisherConfigurations() {
        return new ArrayList<>(publisherConfigurations);
    }

    public void setUsagePropertiesAutoUpdateInterval(int seconds) {
        usagePropertiesAutoUpdateInterval = seconds;
    }
}
