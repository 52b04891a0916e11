/*
 * Pairs a service bookmark with a timestamp. build gives a found playhead only when both are
 * non-null and returns null otherwise.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
@Keep
class MediaPlayheadBuilder(
    val bookmark: MediaServiceBookMark?
) {
    var lastUpdated: DateTime? = null

    fun build(): MediaPlayhead? {
        // The mutable property is copied to a local so the null check can smart-cast it.
        val lastUpdated = this.lastUpdated
        return when {
            bookmark != null && lastUpdated != null -> MediaPlayhead(bookmark.playhead, null, lastUpdated, MediaPlayheadStatus.PlayheadFound)
            else -> null
        }
    }
}
