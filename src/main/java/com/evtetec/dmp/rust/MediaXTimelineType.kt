package com.evtetec.dmp.rust

/**
 * The types of MediaXTimeline.
 */
enum class MediaXTimelineType {
    /**
     * Vod, LiveComplete, LiveSlide and Unknown are the only timeline types; any new type needs
     * handling wherever this enum is matched.
     */
    Vod,
    LiveComplete,
    LiveSlide,
    Unknown
}
