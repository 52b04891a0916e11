/*
 * Holds a playhead position with two optional timestamps, read from the JSON keys last_updated and
 * last_modified, plus a status. lastUpdated prefers last_modified, and isNewerThan compares
 * playheads by that value. fromBookmark builds a found playhead from a Bookmark and sets the
 * position to 0 when shouldResetPlayhead says so. getPositionMs treats the stored position as
 * seconds.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.jalnovo.sdk.bookmarks.Bookmark
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

@JsonClass(generateAdapter = true)
@Keep
data class MediaPlayhead(
    val position: Long = 0L,
    @Json(name = "last_updated")
    val lastUpdatedPBOv5: DateTime? = null,
    @Json(name = "last_modified")
    val lastUpdatedPBOv7: DateTime? = null,
    val status: MediaPlayheadStatus = MediaPlayheadStatus.NoPlayhead
) {

    val lastUpdated: DateTime?
        get() {
            // last_modified wins, and last_updated is used only when last_modified is null.
            return lastUpdatedPBOv7 ?: lastUpdatedPBOv5
        }

    /**
     * Get playhead position of this mediaPlayhead in milliseconds
     */
    fun getPositionMs(): Long {
        return TimeUnit.SECONDS.toMillis(position)
    }

    fun isNewerThan(other: MediaPlayhead): Boolean {
        val otherLastUpdated = other.lastUpdated
        if (otherLastUpdated != null) {
            // This gives false when either side lacks a timestamp, and also when both are equal,
            // because isAfter is strict.
            return lastUpdated?.isAfter(otherLastUpdated) ?: false
        }
        return false
    }

    companion object {
        fun fromBookmark(bookmark: Bookmark): MediaPlayhead {
            val positionMs = when {
                // For example, with ccMedia 90 and playhead 120 the position becomes 0.
                bookmark.shouldResetPlayhead(bookmark.playhead) -> 0L
                else -> bookmark.playhead
            }
            // The occurrence time goes into the last_modified slot in UTC, so lastUpdated returns
            // it.
            return MediaPlayhead(positionMs, null, DateTime(bookmark.occurredOn, DateTimeZone.UTC), MediaPlayheadStatus.PlayheadFound)
        }
    }
}
