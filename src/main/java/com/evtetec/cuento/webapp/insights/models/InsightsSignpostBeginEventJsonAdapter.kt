/*
 * Converts InsightsSignpostBeginEvent to and from JSON with Moshi, in the same pattern as the
 * message adapter. Fields are gathered into locals while the object is read, unknown keys are
 * skipped, and the event is built only after endObject. This makes signpostId the only field whose
 * absence or null value fails the read. toJson writes all four keys in a fixed order.
 */
package com.evtetec.cuento.webapp.insights.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class InsightsSignpostBeginEventJsonAdapter(moshi: Moshi) : JsonAdapter<InsightsSignpostBeginEvent>()
    {
    /**
     * Indexes returned by selectName follow this order: signpostId 0, eventTimestamp 1, location
     * 2, attributes 3, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "signpostId",
        "eventTimestamp", "location", "attributes"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "signpostId"
        )

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "timestamp")

    /**
     * Same String type as stringAdapter but typed nullable, so a JSON null location is accepted
     * rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "location")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java, String::class.java,
                String::class.java
            ),
            emptySet(), "attributes"
        )

    /**
     * 48 equals the length of "GeneratedJsonAdapter(InsightsSignpostBeginEvent)": 21 + 26 + 1
     * characters.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("InsightsSignpostBeginEvent").append(')')
    }

    override fun fromJson(reader: JsonReader): InsightsSignpostBeginEvent {
        var signpostId: String? = null
        var timestamp: Date? = null
        var location: String? = null
        var attributes: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A signpostId that is present but null throws unexpectedNull here; one that is
                // missing entirely throws missingProperty when the event is built.
                0 -> signpostId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "signpostId",
                        "signpostId", reader
                    )

                1 -> timestamp = nullableDateAdapter.fromJson(reader)
                2 -> location = nullableStringAdapter.fromJson(reader)
                3 -> attributes = nullableMapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After selectName returns -1 the name is still unread, so both the name and
                    // its value are skipped to reach the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // e.g. {"signpostId":"a","extra":1} yields an event with signpostId "a" and the other
        // three fields null.
        return InsightsSignpostBeginEvent(
            signpostId = signpostId ?: throw Util.missingProperty("signpostId", "signpostId", reader),
            timestamp = timestamp,
            location = location,
            attributes = attributes
        )
    }

    override fun toJson(writer: JsonWriter, value: InsightsSignpostBeginEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("signpostId")
        stringAdapter.toJson(writer, value.signpostId)
        writer.name("eventTimestamp")
        nullableDateAdapter.toJson(writer, value.timestamp)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value.location)
        writer.name("attributes")
        nullableMapOfStringStringAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }
}
