/*
 * Converts a date range's START-DATE and END-DATE attributes into millisecond offsets from a base
 * time, and returns null when an attribute is missing or cannot be parsed.
 */
package com.evtetec.dmp.sgai.ext

import com.evtetec.dmp.sgai.amp.data.DateRange
import com.evtetec.dmp.sgai.util.AdsLogger
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

internal fun DateRange.startPosMs(base: DateTime): Long? {
    return getRelativePositionMs(map["START-DATE"], base)
}

internal fun DateRange.endPosMs(base: DateTime): Long? {
    return getRelativePositionMs(map["END-DATE"], base)
}

internal fun getRelativePositionMs(timeStr: String?, start: DateTime): Long? {
    return try {
        // Subtracts the base's epoch millis from the parsed instant; for example, a date 5 s after
        // the base yields 5000.
        timeStr?.let { ISODateTimeFormat.dateTimeParser().parseDateTime(timeStr).withDurationAdded(start.millis, -1).millis }
    } catch (e: IllegalArgumentException) {
        AdsLogger.e { e.message ?: "" }
        null
    }
}
