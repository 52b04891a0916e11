package com.jalnovo.sdk.internal.media.adapters

import org.joda.time.DateTime

/**
 * A date range of the stream's playlist that carries DRM data: the license for [drmData] is
 * fetched ahead when the playhead lies between [start] and [end] (both inclusive). drmData is the
 * Base64 of the Widevine init data.
 */
data class DateRange(
    val start: DateTime,
    val end: DateTime,
    val drmData: String
)
