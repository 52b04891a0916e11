package com.solrotix.analytics.tracker.nielsen.video.model

/**
 * Chooses the Nielsen rating product; NONE means no live content was found.
 */
enum class NielsenTrackingType {
    /** Digital Content Ratings */
    DCR,
    /** Digital in TV Ratings */
    DTVR,
    /** No Live Content Detected */
    NONE
}
