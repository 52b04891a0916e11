/*
 * Converts ZonedDateTime values to and from ISO zoned date-time strings for Moshi, using one
 * shared formatter; input that does not parse makes fromJson throw.
 */
package com.solrotix.api.utilities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ZonedDateTimeAdapter {
    private val formatter = DateTimeFormatter.ISO_ZONED_DATE_TIME

    @FromJson
    fun fromJson(json: String): ZonedDateTime {
        return ZonedDateTime.parse(json, formatter)
    }

    @ToJson
    fun toJson(value: ZonedDateTime): String {
        return value.format(formatter)
    }
}
