/*
 * Holds the analytics application name in a package-visible final field that the constructor sets
 * once.
 */
package com.solrotix.watchespn.sdk;

public class PlatformApplicationConfigurationData {
    final String analyticsAppName;

    public PlatformApplicationConfigurationData(String analyticsAppName) {
        this.analyticsAppName = analyticsAppName;
    }
}
