package com.fentatia.player.daterange

import com.fentatia.player.PlaylistType
import timber.log.Timber

/**
 * timeLine holds the same ranges as set; timeLineIndex marks the first range not yet handed out by
 * advanceIndexToTime, and the ranges from timeLineIndex onwards are kept sorted.
 */
internal class DateRangePool {
    var timeLineIndex: Int = 0
    var set: MutableSet<DateRange> = HashSet()
    var timeLine: MutableList<DateRange> = mutableListOf()

    fun enqueue(ranges: List<DateRange>) {
        var hasAdded = false
        ranges.forEach { dateRange ->
            if (!set.contains(dateRange)) {
                set.add(dateRange)
                timeLine.add(dateRange)
                hasAdded = true
            }
        }

        if (hasAdded) {
            // New ranges are sorted in among the ranges not yet handed out, so ranges already
            // handed out stay before timeLineIndex.
            sortTimeLine()
            Timber.d("set: ${set.size}" + " timeLine: ${timeLine.size}")
        }
    }

    private fun sortTimeLine() {
        timeLine.subList(timeLineIndex, timeLine.size).sort()
    }

    /**
     * Collects the [DateRange]s from the current index onwards that are before the given
     * [currentTime] and advances the index past them.
     * - It does not search back along the table nor does it advance beyond the next [DateRange]
     * that is not before this time
     */
    fun advanceIndexToTime(currentTime: Long, playlistType: PlaylistType): List<DateRange> {
        if (timeLine.isNotEmpty()) {
            val period = mutableListOf<DateRange>()
            for (i in timeLineIndex until timeLine.size) {
                if (i < timeLine.size) {
                    val next = timeLine[i]
                    if (!next.isBefore(currentTime, playlistType)) {
                        break
                    }
                    timeLineIndex++
                    period.add(next)
                }
            }
            return period
        }
        return emptyList()
    }

    /**
     * Walks down to 0 and keeps the lowest index whose range is not yet before newTime; if every
     * range is before newTime, the index stays where it was.
     */
    fun rewindIndexToTime(newTime: Long, playlistType: PlaylistType) {
        if (timeLine.isNotEmpty()) {
            for (i in timeLineIndex downTo 0) {
                if (i < timeLine.size) {
                    val next = timeLine[i]
                    if (!next.isBefore(newTime, playlistType)) {
                        timeLineIndex = i
                    }
                }
            }
        }
    }

    /**
     * Needs both collections to agree. The list lookup is linear.
     */
    fun contains(range: DateRange): Boolean = set.contains(range) && this.timeLine.contains(range)

    fun clear() {
        set.clear()
        timeLine.clear()
        timeLineIndex = 0
    }

    override fun toString(): String {
        return "DateRangePool timeLineIndex:${this.timeLineIndex} set:${this.set} timeLine:${this.timeLine}"
    }
}
