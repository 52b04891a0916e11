/*
 * Four queue states with checks; isPreparable is true for every state but OTHER, including
 * RELEASED.
 */
package com.solrotix.android.media.model;

public enum PlayerQueueState {
    CURRENT, NEXT, OTHER, RELEASED;

    public boolean isCurrent() {
        return this == CURRENT;
    }

    public boolean isNext() {
        return this == NEXT;
    }

    public boolean isPreparable() {
        return this != OTHER;
    }
}
