package com.solrotix.adsdk;

/**
 * Used to pass the type of ad being requested.
 */
public enum AdType {
    /**
     * NONE and ANY both map to an empty string, so the ad server cannot tell them apart.
     */
    NONE(""),
    LANDING("landing"),
    EXPAND_UP("expandup"),
    EXPAND_DOWN("expanddown"),
    EXPAND_LEFT("expandleft"),
    EXPAND_RIGHT("expandright"),
    EXPAND_SWIPE("swipe"),
    ANY(""),
    CHF("CHF");

    private String mName;

    /**
     * Would leave the name null; every constant supplies one.
     */
    AdType() {};

    AdType(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        return mName;
    }
}
