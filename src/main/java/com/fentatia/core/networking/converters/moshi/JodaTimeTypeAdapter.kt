/*
 * Moshi adapter turning JSON strings into Joda DateTimes through the formatter and writing them
 * back; failures while reading go to exceptionHandler, which by default rethrows.
 */
package com.fentatia.core.networking.converters.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

open class JodaTimeTypeAdapter(val formatter: DateTimeFormatter, private val exceptionHandler: (Exception) -> DateTime = { throw it}) {
    constructor() : this(ISODateTimeFormat.dateTimeParser())

    @FromJson
    fun deserialize(reader: JsonReader): DateTime {
        return try {
            val str = reader.nextString()
            formatter.parseDateTime(str)
        } catch (e: Exception) {
            // Any exception from reading or parsing reaches the handler, which may return a
            // fallback DateTime instead of throwing.
            exceptionHandler.invoke(e)
        }
    }

    @ToJson
    fun serialize(writer: JsonWriter, value: DateTime?) {
        if (formatter.printer != null) {
            writer.value(formatter.print(value))
        } else {
            writer.value(value.toString())
        }
    }
}
