/*
 * Collects break and interstitial date ranges from playlist tags, returning only ones not seen
 * before and remembering them until clear. A changed start time first resets the parser's playlist
 * info.
 */
package com.evtetec.dmp.media3.ads.mel.daterange

import com.evtetec.dmp.sgai.amp.data.DateRange as AmpDateRange
import org.joda.time.DateTime

class DateRangeData(
    private val dateRangeParser: DateRangeParser = DateRangeParser()
) {
    val ampDateRanges: MutableSet<AmpDateRange> = mutableSetOf()
    var programDateTime: DateTime? = null
        private set

    /**
     * A range is dropped when a stored range has the same id and an equal attribute map, so a
     * changed attribute lets the same id through again; only ranges stored by earlier add calls
     * are checked.
     */
    private operator fun get(startTimeMs: Long, tags: List<String>): List<AmpDateRange> {
        if (programDateTime == null ||
            programDateTime?.millis!! != startTimeMs
        ) {
            dateRangeParser.updatePlaylistInfo(startTimeMs)
            programDateTime = DateTime(startTimeMs)
        }

        val dateRanges = tags.mapNotNull { tag ->
            dateRangeParser.parse(tag)
        }.filter {
            (it.isInterstitial() || it.isBreak()) && (ampDateRanges.any { oldRange -> oldRange.id == it.id && oldRange.map == it.attributes } == false)
        }

        return dateRanges.map { dateRange ->
            AmpDateRange(dateRange.id, dateRange.attributes)
        }
    }

    fun add(startTimeMs: Long, tags: List<String>): List<AmpDateRange> {
        val dateRanges = this[startTimeMs, tags]
        ampDateRanges.addAll(dateRanges)
        return dateRanges
    }

    fun clear() {
        programDateTime = null
        ampDateRanges.clear()
    }
}
