package com.jalnovo.sdk.media

import android.util.Base64

import androidx.annotation.Keep

/**
 * Reference to a media item, given as a locator type and its value.
 */
@Keep
data class MediaLocator(
    val locatorType: MediaLocatorType,
    val value: String)
{
    /**
     * The playback id based on the locator type
     */
    val id
        get() = when(this.locatorType){
            // The value is embedded as-is inside a JSON string literal, so a quote or backslash in
            // it yields malformed JSON; NO_WRAP keeps the Base64 on one line with no newlines.
            MediaLocatorType.mediaId -> Base64.encodeToString("{\"mediaId\": \"${this.value}\"}".toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            // Resource ids and URLs are used directly as the playback id, with no encoding.
            MediaLocatorType.resourceId,
            MediaLocatorType.url -> this.value
        }
}
