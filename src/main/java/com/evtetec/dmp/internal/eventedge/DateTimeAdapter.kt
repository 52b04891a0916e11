/*
 * Converts ISO-8601 strings to Joda DateTime and back for Moshi. Parsing keeps the string's own
 * offset, and printing uses the full ISO form with milliseconds and offset.
 */
package com.evtetec.dmp.internal.eventedge

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

internal class DateTimeAdapter {
    @FromJson
    fun fromJson(value: String): DateTime {
        return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(value)
    }

    @ToJson
    fun toJson(value: DateTime) = ISODateTimeFormat.dateTime().print(value)
}
