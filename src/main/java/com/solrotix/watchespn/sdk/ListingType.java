/*
 * Maps each listing kind to the lowercase string held in value.
 */
package com.solrotix.watchespn.sdk;

public enum ListingType {
    LIVE("live"),
    REPLAY("replay");

    public final String value;

    ListingType(String value) {
        this.value = value;
    }
}
