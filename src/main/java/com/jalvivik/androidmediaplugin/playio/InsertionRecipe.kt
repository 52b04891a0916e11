/*
 * Bundles the insertion points, the optional ad session and live avail list, and the mode into one
 * value. That value is compared and hashed field by field.
 */
package com.jalvivik.androidmediaplugin.playio

class InsertionRecipe(
    val insertionPoints: List<InsertionPoint2>,
    val adSession: AdSession?,
    val allowedLiveInterstitials: List<LiveAvailType>?,
    val mode: InsertionMode
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsertionRecipe) return false
        // This compares the lists element by element, so the result rests on each InsertionPoint2
        // implementation's own equals.
        if (insertionPoints != other.insertionPoints) return false
        if (adSession != other.adSession) return false
        if (allowedLiveInterstitials != other.allowedLiveInterstitials) return false
        return mode == other.mode
    }

    override fun hashCode(): Int {
        var result = insertionPoints.hashCode()
        result = 31 * result + (adSession?.hashCode() ?: 0)
        result = 31 * result + (allowedLiveInterstitials?.hashCode() ?: 0)
        // Enum hashCode is identity-based, so this hash can change between process runs, though
        // equal recipes still match within one run.
        result = 31 * result + mode.hashCode()
        return result
    }

    override fun toString(): String {
        return "Recipe(" +
            "insertionPoints=$insertionPoints, " +
            "adSession=$adSession, " +
            "allowedLiveInterstitials=$allowedLiveInterstitials, " +
            "mode=$mode)"
    }
}
