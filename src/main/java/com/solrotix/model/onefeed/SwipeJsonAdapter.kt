/*
 * Reads and writes Swipe as a JSON object with action, direction and level keys, sharing one
 * nullable string adapter. Swipe has no defaults, so reading needs no mask or reflection and calls
 * the constructor directly. Any key left out becomes null. Unknown keys are skipped, and writing
 * emits the three names in a fixed order.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class SwipeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Swipe>() {
    private val options: JsonReader.Options = JsonReader.Options.of("action",
            "direction", "level")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "action")

    override fun toString(): String = "GeneratedJsonAdapter(Swipe)"

    override fun fromJson(reader: JsonReader): Swipe {
        var action: String? = null
        var direction: String? = null
        var level: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not listed
            // there.
            when (reader.selectName(options)) {
                0 -> action = nullableStringAdapter.fromJson(reader)
                1 -> direction = nullableStringAdapter.fromJson(reader)
                2 -> level = nullableStringAdapter.fromJson(reader)
                -1 -> {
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

    override fun toJson(writer: JsonWriter, value: Swipe?) {
        // A null value throws instead of producing JSON null; wrap the adapter with nullSafe to
        // allow it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        nullableStringAdapter.toJson(writer, value.action)
        writer.name("direction")
        nullableStringAdapter.toJson(writer, value.direction)
        writer.name("level")
        nullableStringAdapter.toJson(writer, value.level)
        writer.endObject()
    }
}
