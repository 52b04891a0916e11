/*
 * Turns HLS lines carrying an #EXT-X-DATERANGE tag into DateRange objects through
 * DateRangeFactory, passing along the manifest start time most recently given to
 * updatePlaylistInfo. parse checks dateRangeCache first but never writes to it, so only code
 * outside this class can fill it. clearCache resets both the cache and the start time, so
 * updatePlaylistInfo must run again before later parses get a real start time.
 */
package com.evtetec.dmp.media3.ads.mel.daterange

import com.evtetec.dmp.sgai.util.AdsLogger

class DateRangeParser {

    val dateRangeFactory = DateRangeFactory()
    var dateRangeCache = HashMap<String, DateRange>()
    /**
     * Stays at NOT_SET until updatePlaylistInfo runs, and that sentinel is what the factory
     * receives in the meantime.
     */
    private var manifestStartTimeMs = NOT_SET

    companion object {
        const val NOT_SET = Long.MIN_VALUE
    }

    /**
     * The match is case-sensitive and finds the tag anywhere in the string, not only at its start.
     */
    private fun isDateRange(dateRangeString: String): Boolean =
        dateRangeString.contains("#EXT-X-DATERANGE", ignoreCase = false)

    fun clearCache() {
        manifestStartTimeMs = NOT_SET
        dateRangeCache.clear()
    }

    fun parse(dateRangeString: String): DateRange? =
        fromCache(dateRangeString) ?: run {
            if (isDateRange(dateRangeString)) {
                dateRangeFactory.parse(manifestStartTimeMs, dateRangeString)
            } else {
                null
            }
        }

    fun updatePlaylistInfo(manifestStartTimeMs: Long) {
        AdsLogger.d {
            "updatePlaylistInfo() manifestStartTimeMs:$manifestStartTimeMs" +
                    " dataRangeCache:${dateRangeCache.size}"
        }

        this.manifestStartTimeMs = manifestStartTimeMs
    }

    private fun fromCache(dateRangeString: String): DateRange? =
        dateRangeCache[dateRangeString]
}
