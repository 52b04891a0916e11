package com.evtetec.dmp

/** Represents the position of a pod relative to its parent media. */
public enum class PodPosition() {
    /**
     * Declaration order sets ordinal, so reordering changes any ordinal-based comparison.
     */
    PRE_ROLL,
    MID_ROLL,
    POST_ROLL
}
