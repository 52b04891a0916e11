package com.solrotix.adsdk;

/**
 * The direction an expanding ad animates in, read from the ad unit's animation attribute; UNKNOWN
 * until it has been read or when the value is not recognised.
 */
public enum AdAnimationDirection {
    ANIMATION_DIRECTION_UNKNOWN,
    ANIMATION_DIRECTION_UP,
    ANIMATION_DIRECTION_DOWN,
    ANIMATION_DIRECTION_LEFT,
    ANIMATION_DIRECTION_RIGHT
}
