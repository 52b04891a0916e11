/*
 * Builds a map entry pairing DateTime with a JodaTimeTypeAdapter whose formatter accepts text
 * matching any of the given formatters' parsers; with no arguments it accepts ISO date-times.
 */
package com.fentatia.core.networking.converters.moshi

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.DateTimeFormatterBuilder
import org.joda.time.format.DateTimeParser
import org.joda.time.format.ISODateTimeFormat
import java.lang.reflect.Type

class JodaTimeAdapterModule(private vararg val formatters: DateTimeFormatter) {
    constructor() : this(ISODateTimeFormat.dateTimeParser())

    fun parser(): Map.Entry<Type, Any> {
        return object : Map.Entry<Type, Any> {
            override val key: Type = DateTime::class.java

            val parsers: Array<out DateTimeParser> = formatters.map {
                it.parser
            }.toTypedArray()

            val formatter = DateTimeFormatterBuilder().apply {
                // A null printer makes the formatter parse-only, so the adapter writes dates with
                // DateTime.toString.
                append(null, parsers)
            }.toFormatter()

            override val value: Any = JodaTimeTypeAdapter(formatter)
        }
    }
}
