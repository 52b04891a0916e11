package com.jalnovo.sdk.internal.networking.converters.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

/**
 * Moshi adapter for converting between joda-time DateTime objects and date-time strings.
 *
 * @param formatter The [DateTimeFormatter] to use to parse and write date-time strings.
 * @param exceptionHandler Called with the exception when a string cannot be parsed; rethrows it by default.
 */
internal class JodaTimeAdapter(
        private var formatter: DateTimeFormatter,
        private val exceptionHandler: (Exception) -> DateTime = {
            throw it
        }
) {

    /**
     * Creates an instance of the adapter with the default formatter.
     */
    constructor(): this(ISODateTimeFormat.dateTimeParser().withOffsetParsed())

    /**
     * Deserialize a JSON string to DateTime.
     *
     * If the date cannot be parsed returns the result of the exception handler.
     * @param json String-encoded JSON date to decode.
     * @return DateTime instance represented by String.
     */
    @FromJson
    fun deserialize(json: String): DateTime {
        // Any parse failure goes to exceptionHandler; the default rethrows, so an unparseable
        // string fails the read.
        return try {
            formatter.parseDateTime(json)
        } catch (e: Exception) {
            exceptionHandler(e)
        }
    }

    /**
     * Serialize a DateTime to a JSON string.
     *
     * @param src DateTime object to be encoded.
     * @return String-encoded date.
     */
    @ToJson
    fun serialize(src: DateTime): String {
        // Falls back to the ISO date-time formatter when the formatter has no printer.
        return if (formatter.printer != null) formatter.print(src)!! else {
            ISODateTimeFormat.dateTime().print(src)!!
        }
    }
}
