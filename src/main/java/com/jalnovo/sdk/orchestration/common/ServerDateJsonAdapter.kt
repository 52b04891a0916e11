/*
 * Converts ServerDate to and from a JSON object through Moshi. The constructor asks Moshi for a
 * DateTime adapter and an Int adapter, and both directions reuse them. fromJson collects the keys
 * in any order, skips unknown ones, and requires both fields. toJson writes date first and then
 * the timestamp.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime

class ServerDateJsonAdapter(moshi: Moshi) : JsonAdapter<ServerDate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("date", "dateFetchedMonotonicTimestamp")

    /**
     * Moshi has no DateTime adapter of its own, so the Moshi instance passed in must have one
     * registered; otherwise this lookup throws while the adapter is being constructed.
     */
    private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java, emptySet(),
        "date")

    /**
     * The !! cannot fail, because Int always has a primitive class.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "dateFetchedMonotonicTimestamp")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ServerDate").append(')')
    }

    override fun fromJson(reader: JsonReader): ServerDate {
        // Both fields start null, so after the loop, null can only mean that the key never
        // appeared.
        var date: DateTime? = null
        var dateFetchedMonotonicTimestamp: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // The registered DateTime adapter decides which JSON forms it accepts; here, only
                // a null result is rejected.
                0 -> date = this.dateTimeAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("date", "date", reader)
                1 -> dateFetchedMonotonicTimestamp = this.intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("dateFetchedMonotonicTimestamp", "dateFetchedMonotonicTimestamp", reader)
                -1 -> {
                    // Unknown keys are consumed as name and value so that the next hasNext and
                    // selectName see the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"date":…} without dateFetchedMonotonicTimestamp throws missingProperty for that name,
        // and the reverse case throws for date.
        return ServerDate(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            dateFetchedMonotonicTimestamp = dateFetchedMonotonicTimestamp ?: throw
            Util.missingProperty("dateFetchedMonotonicTimestamp", "dateFetchedMonotonicTimestamp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServerDate?) {
        // Only non-null values are accepted; callers use nullSafe() to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        this.dateTimeAdapter.toJson(writer, value_.date)
        writer.name("dateFetchedMonotonicTimestamp")
        this.intAdapter.toJson(writer, value_.dateFetchedMonotonicTimestamp)
        writer.endObject()
    }
}
