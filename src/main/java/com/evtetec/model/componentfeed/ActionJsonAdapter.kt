/*
 * Reads and writes Action as a JSON object with the keys "action" and "icon", both handled by one
 * shared nullable-string adapter. fromJson starts both fields as null and fills each from its key
 * as the key appears, so an absent key leaves its field null. Keys not listed in options are
 * skipped.
 */
package com.evtetec.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionJsonAdapter(moshi: Moshi) : JsonAdapter<Action>() {
    /**
     * The position of each name sets the index that selectName returns: 0 is action and 1 is icon,
     * and the when branches in fromJson rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "icon")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "action")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Action").append(')')
    }

    override fun fromJson(reader: JsonReader): Action {
        var action: String? = null
        var icon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options, and skipping both the name and its
            // value leaves the reader at the next key. For example, {"action":"a","x":1} gives
            // Action("a", null).
            when (reader.selectName(options)) {
                0 -> action = nullableStringAdapter.fromJson(reader)
                1 -> icon = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Action(
            action = action,
            icon = icon
        )
    }

    override fun toJson(writer: JsonWriter, value: Action?) {
        // A null value is rejected instead of written. A caller that must write null has to wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        nullableStringAdapter.toJson(writer, value.action)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }
}
