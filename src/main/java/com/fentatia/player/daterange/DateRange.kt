/*
 * Models one dated range from a playlist, holding absolute times plus times relative to the
 * manifest start, and orders and matches ranges for timeline tracking. isBefore picks absolute or
 * relative times by playlist type, and both isBefore and compareTo treat negative times as unset.
 */
package com.fentatia.player.daterange

import com.fentatia.player.PlaylistType

data class DateRange(
    val id: String,
    val manifestStartTimeMs: Long,
    val startTimeMs: Long,
    val endTimeMs: Long,
    val durationMs: Long,
    val plannedDurationMs: Long,
    val attributes: Map<String, String>,
    val endOnNext: Boolean,
    val spliceOut: String?,
    val spliceIn: String?,
    val originatingString: String,
) : Comparable<DateRange> {

    companion object {
        const val KEY_CLASS = "CLASS"
        const val KEY_PAYLOAD = "X-COM-DISNEY-PAYLOAD"
        const val CLASS_TYPE_CHANNEL_UPDATE_V1 = "com.evtetec.media.channel-update.v1"
        const val CLASS_TYPE_INTERSTITIAL = "com.apple.hls.interstitial"
        /**
         * This value is negative, so isBefore ignores a time holding it and compareTo falls back
         * to the end time.
         */
        const val NOT_SET = Int.MIN_VALUE.toLong()
    }

    val startTime: Long
        get() = startTimeMs - manifestStartTimeMs
    val endTime: Long
        get() = endTimeMs - manifestStartTimeMs
    val classType: String?
        get() = attributes[KEY_CLASS]
    val payLoad: String?
        get() = attributes[KEY_PAYLOAD]

    fun isInterstitial(): Boolean = classType == CLASS_TYPE_INTERSTITIAL
    fun isChannelUpdate(): Boolean = classType == CLASS_TYPE_CHANNEL_UPDATE_V1

    /**
     * Returns true once time reaches the start or the end, and a negative value never matches.
     * With manifest start 1000, start 5000 and end 8000, the relative start is 4000, so time 4500
     * gives true outside LIVE_SLIDE but false in LIVE_SLIDE.
     */
    fun isBefore(time: Long, playlistType: PlaylistType): Boolean {
        return if (playlistType == PlaylistType.LIVE_SLIDE) {
            (time >= startTimeMs && startTimeMs >= 0L) || (time >= endTimeMs && endTimeMs >= 0L)
        } else {
            (time >= startTime && startTime >= 0L) ||
                (time >= endTime && endTime >= 0L)
        }
    }

    // Equality only considers the id and the absolute start and end times
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DateRange

        if (id != other.id) return false
        if (startTimeMs != other.startTimeMs) return false
        return endTimeMs == other.endTimeMs
    }

    /**
     * Hashes the same three fields that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + startTimeMs.hashCode()
        result = 31 * result + endTimeMs.hashCode()
        return result
    }

    /**
     * Orders ranges by absolute start, or by end when start is negative, so start -1 with end 3000
     * sorts as 3000.
     */
    override fun compareTo(other: DateRange): Int {
        val a = if (startTimeMs < 0) {
            endTimeMs
        } else {
            startTimeMs
        }

        val b = if (other.startTimeMs < 0) {
            other.endTimeMs
        } else {
            other.startTimeMs
        }
        return a.compareTo(b)
    }
}
