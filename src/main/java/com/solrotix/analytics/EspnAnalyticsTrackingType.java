/*
 * Lists the four analytics back ends callers can pick; toString returns the display name, which
 * also forms the manager's cache keys.
 */
package com.solrotix.analytics;

public enum EspnAnalyticsTrackingType {
    OMNITURE("Omniture"),
    LOCALYTICS("Localytics"),
    NIELSEN("Nielsen"),
    MELSALIX("MelsaLix");

    private final String name;

    private EspnAnalyticsTrackingType(String string) {
        name = string;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
