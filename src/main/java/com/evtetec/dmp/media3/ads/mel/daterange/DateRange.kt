/*
 * Holds one parsed date-range tag: its times in epoch milliseconds, its attribute map and its raw
 * text. Getters read the class and payload attributes and shift times relative to the manifest
 * start, and isBefore picks absolute or relative times by playlist type. Equality, hashing and
 * ordering use only the id and the start and end times.
 */
package com.evtetec.dmp.media3.ads.mel.daterange

/** Date Range tag.
 * */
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
    val originatingString: String
) : Comparable<DateRange> {

    val classType: String?
        get() = attributes[KEY_CLASS]

    val payLoad: String?
        get() = attributes[KEY_PAYLOAD]

    /**
     * Offset from the manifest start; when startTimeMs is NOT_SET the result is a large negative
     * number, so relative range checks reject it.
     */
    val startTime: Long
        get() = startTimeMs - manifestStartTimeMs

    val endTime: Long
        get() = endTimeMs - manifestStartTimeMs

    /**
     * Only id, startTimeMs and endTimeMs are compared, so ranges that differ in attributes or
     * duration are still equal; hashCode mixes the same three fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (DateRange::class.java != other?.javaClass) {
            return false
        }
        val dateRange = other as DateRange
        return if (id != dateRange.id) {
            false
        } else startTimeMs == dateRange.startTimeMs

                  && endTimeMs == dateRange.endTimeMs
    }

    override fun hashCode(): Int {
        var hashCode = id.hashCode() * 31 + startTimeMs.hashCode()
        hashCode = hashCode * 31 + endTimeMs.hashCode()
        return hashCode
    }

    /**
     * A time counts once it reaches the start or the end, and the ranges 0..time exclude negative
     * values such as NOT_SET. LIVE_SLIDE compares absolute epoch times, while other types compare
     * offsets: manifest start 10000 and start 15000 give startTime 5000, so isBefore(6000,
     * non-live) is true.
     */
    fun isBefore(time: Long, playlistType: PlaylistType): Boolean {
        if (playlistType == PlaylistType.LIVE_SLIDE) {
            if (startTimeMs in 0L..time || endTimeMs in 0L..time) {
                return true
            }
        } else {
            if (startTime in 0L..time || endTime in 0L..time) {
                return true
            }
        }

        return false
    }

    fun isBreak(): Boolean {
        return classType == CLASS_TYPE_BREAK_V1
    }

    fun isChannelUpdate(): Boolean {
        return classType == CLASS_TYPE_CHANNEL_UPDATE_V1
    }

    fun isInterstitial(): Boolean {
        return classType == CLASS_TYPE_INTERSTITIAL
    }

    override fun toString(): String {
        return "DateRange(id=$id, manifestStartTimeMs=$manifestStartTimeMs, startTimeMs=$startTimeMs, endTimeMs=$endTimeMs, durationMs=$durationMs, plannedDurationMs=$plannedDurationMs, attributes=$attributes, endOnNext=$endOnNext, spliceOut=$spliceOut, spliceIn=$spliceIn, originatingString=$originatingString)"
    }

    /** Orders by start time, falling back to end time when the start time is not set.
     * */
    override fun compareTo(other: DateRange): Int {
        // Example: start NOT_SET with end 20000, against another range starting at 15000, compares
        // 20000 with 15000 and returns a positive value.
        val reference = if(startTimeMs < 0){
            endTimeMs
        }else{
            startTimeMs
        }
        val compareToReference = if(other.startTimeMs < 0){
            other.endTimeMs
        }else{
            other.startTimeMs
        }
        return reference.compareTo(compareToReference)
    }

    companion object {
        const val CLASS_TYPE_BREAK_V1 = "com.evtetec.media.break.v1"
        const val CLASS_TYPE_CHANNEL_UPDATE_V1 = "com.evtetec.media.channel-update.v1"
        const val CLASS_TYPE_INTERSTITIAL = "com.apple.hls.interstitial"
        const val KEY_PAYLOAD = "X-COM-DISNEY-PAYLOAD"
        const val KEY_CLASS = "CLASS"
        const val NOT_SET = Int.MIN_VALUE.toLong()
    }
}
