/*
 * Wraps a list of MediaXVideoFormat values; nothing here prevents an empty or repeating list.
 */
package com.evtetec.dmp.rust

data class MediaXVideoAvailabilityInfo(
    val formats: List<MediaXVideoFormat>
)
