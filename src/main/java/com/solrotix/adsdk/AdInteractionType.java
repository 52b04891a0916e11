package com.solrotix.adsdk;

/**
 * How an ad reacts to a tap, read from the ad unit's interaction type attribute; UNKNOWN until
 * that attribute has been read.
 */
public enum AdInteractionType {
    INTERACTION_TYPE_UNKNOWN,
    INTERACTION_TYPE_LANDING,
    INTERACTION_TYPE_EXPAND,
    INTERACTION_TYPE_EXPAND_SWIPE
}
