/*
 * Converts InsightsMessageEvent to and from JSON with Moshi. fromJson reads fields into local
 * nullable variables in any order and builds the event only after the object closes, so required
 * fields are checked once the whole object has been read. Unknown keys are skipped. toJson writes
 * the four keys in a fixed order.
 */
package com.evtetec.cuento.webapp.insights.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class InsightsMessageEventJsonAdapter(moshi: Moshi) : JsonAdapter<InsightsMessageEvent>() {
    /**
     * Index order here must match the when branches in fromJson: message is 0, severity 1,
     * eventTimestamp 2, attributes 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message", "severity", "eventTimestamp",
        "attributes"
    )

    /**
     * One adapter serves both message and severity.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "timestamp")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "attributes")

    /**
     * Capacity 42 is the exact length of "GeneratedJsonAdapter(InsightsMessageEvent)": 21 + 20 + 1
     * characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("InsightsMessageEvent").append(')')
    }

    override fun fromJson(reader: JsonReader): InsightsMessageEvent {
        var message: String? = null
        var severity: String? = null
        var timestamp: Date? = null
        var attributes: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for message or severity throws here, while an absent key
                // is caught later by missingProperty; a repeated key just overwrites the earlier
                // value.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
                    reader)

                1 -> severity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("severity", "severity",
                    reader)

                // A null or absent timestamp or attributes entry leaves that field null.
                2 -> timestamp = nullableDateAdapter.fromJson(reader)
                3 -> attributes = nullableMapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // e.g. {"message":"m"} with no severity fails here even though message was read.
        return InsightsMessageEvent(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            severity = severity ?: throw Util.missingProperty("severity", "severity", reader),
            timestamp = timestamp,
            attributes = attributes
        )
    }

    override fun toJson(writer: JsonWriter, value: InsightsMessageEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("severity")
        stringAdapter.toJson(writer, value.severity)
        writer.name("eventTimestamp")
        nullableDateAdapter.toJson(writer, value.timestamp)
        writer.name("attributes")
        nullableMapOfStringStringAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }
}
