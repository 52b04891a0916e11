/*
 * Converts CustEvent to and from a JSON object with a required event string and an optional data
 * list. Reading skips unknown keys and throws Moshi's JsonDataException when event is null or
 * missing; writing always emits both keys.
 */
package com.jalnovo.sdk.internal.telemetry.dust

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustEventJsonAdapter(moshi: Moshi) : JsonAdapter<CustEvent>() {
    /**
     * Positions 0 and 1 must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "event")

    private val nullableListOfDataPairAdapter: JsonAdapter<List<DataPair>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DataPair::class.java),
            emptySet(), "data")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("CustEvent").append(')')
    }

    override fun fromJson(reader: JsonReader): CustEvent {
        // Kept nullable while reading so that a missing event can be detected and reported after
        // the object closes.
        var event: String? = null
        var data: List<DataPair>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for event fails at once and names the JSON path; a repeated
                    // key simply overwrites the earlier value.
                    event = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "event", "event", reader)
                }
                1 -> {
                    // A null data value and an absent data key both end as null.
                    data = this.nullableListOfDataPairAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // CustEvent declares no defaults, so no mask is needed and the primary constructor is
        // used; a missing event throws rather than building a half-filled event.
        return CustEvent(
            data = data,
            event = event ?: throw Util.missingProperty("event", "event", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustEvent?) {
        // Null is refused; wrap this adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        this.stringAdapter.toJson(writer, value_.event)
        writer.name("data")
        this.nullableListOfDataPairAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
