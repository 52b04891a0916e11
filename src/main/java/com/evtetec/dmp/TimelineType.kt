package com.evtetec.dmp

/**
 * The type of playhead timeline for the current active video rendition.
 */
public enum class TimelineType {
    Vod,
    LiveComplete,
    LiveSlide,
    /**
     * Unknown covers playhead timelines matching none of the other types.
     */
    Unknown
}
