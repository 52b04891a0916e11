package com.fentatia.player.event

import com.jalnovo.sdk.media.qoe.SkipType

/**
 * When the skip view with the id skipViewId shows: from startTimeMillis for durationMillis, and
 * where a skip takes the playhead (skipPointMillis).
 */
data class SkipViewSchedule(
    val skipViewId: Int,
    val startTimeMillis: Long,
    val durationMillis: Long,
    val skipPointMillis: Long,
    val skipType: SkipType
) {
    /**
     * A schedule starts at a position, lasts a while and skips to a point past its start.
     */
    fun isValid(): Boolean = startTimeMillis >= 0 && durationMillis > 0 && skipPointMillis > startTimeMillis

    /**
     * Both ends count.
     */
    fun isWithinScheduleStartAndDuration(timeInMilliseconds: Long): Boolean =
        timeInMilliseconds in startTimeMillis..(startTimeMillis + durationMillis)

    /**
     * Both ends count.
     */
    fun isWithinScheduleStartAndSkipPoint(timeInMilliseconds: Long): Boolean =
        timeInMilliseconds in startTimeMillis..skipPointMillis
}
