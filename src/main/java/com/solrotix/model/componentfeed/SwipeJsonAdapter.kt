/*
 * Converts Swipe to and from a JSON object with three string fields, passing each value through a
 * String adapter obtained from the given Moshi. Reading matches each key against a prebuilt
 * options table, so the index order there decides which branch fills which field. Writing emits
 * all three names in the same fixed order, with JSON null for null values.
 */
package com.solrotix.model.componentfeed

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SwipeJsonAdapter(moshi: Moshi) : JsonAdapter<Swipe>() {

    /**
     * The order here must match the indices 0 to 2 handled in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "direction",
            "level")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "action")

    override fun fromJson(reader: JsonReader): Swipe? {
        var action: String? = null
        var direction: String? = null
        var level: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Absent keys leave their field null, and a repeated key keeps the last value read.
            when (reader.selectName(options)) {
                0 -> action = stringAdapter.fromJson(reader)
                1 -> direction = stringAdapter.fromJson(reader)
                2 -> level = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Swipe(
            action = action,
            direction = direction,
            level = level
        )
    }

    override fun toJson(writer: JsonWriter, value_: Swipe?) {
        // A null Swipe is rejected here, so callers that need null must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("direction")
        stringAdapter.toJson(writer, value_.direction)
        writer.name("level")
        stringAdapter.toJson(writer, value_.level)
        writer.endObject()
    }

    override fun toString(): String {
        return Strings.buildString(27, "GeneratedJsonAdapter(Swipe)")
    }
}
