/*
 * Converts Joda DateTime values to and from JSON strings for Moshi. deserialize parses ISO
 * date-times and keeps the offset written in the text, and any parse failure goes to a handler
 * that rethrows it unchanged.
 */
package com.jalvivik.core.networking.converters.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

open class JodaTimeTypeAdapter {

    /**
     * withOffsetParsed keeps the parsed offset, so "+02:00" input yields a DateTime in that offset
     * rather than in the default zone.
     */
    private val formatter: DateTimeFormatter = ISODateTimeFormat.dateTimeParser().withOffsetParsed()
    private val exceptionHandler: (Exception) -> DateTime = RethrowingExceptionHandler.instance

    @FromJson
    fun deserialize(reader: JsonReader): DateTime {
        return try {
            formatter.parseDateTime(reader.nextString())
        } catch (ex: Exception) {
            exceptionHandler(ex)
        }
    }

    @ToJson
    fun serialize(writer: JsonWriter, value: DateTime?) {
        when {
            // When the formatter has no printer, the value's own toString output is written
            // instead.
            formatter.printer != null -> writer.value(formatter.print(value))
            else -> writer.value(value.toString())
        }
    }

}
