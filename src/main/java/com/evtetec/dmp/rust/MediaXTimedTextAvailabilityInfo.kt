/*
 * Wraps a list of MediaXTimedTextLanguageInfo entries; the list may be empty.
 */
package com.evtetec.dmp.rust

public data class MediaXTimedTextAvailabilityInfo(
    public val languages: kotlin.collections.List<MediaXTimedTextLanguageInfo>,
)
