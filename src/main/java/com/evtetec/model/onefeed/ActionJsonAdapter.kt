/*
 * Moshi adapter that reads and writes Action objects as JSON objects with the keys action and
 * icon, both nullable strings. Reading walks the object once and matches each key against a
 * prebuilt options table. Writing names both fields in a fixed order.
 */
package com.evtetec.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for an [Action].
 */
class ActionJsonAdapter(moshi: Moshi) : JsonAdapter<Action>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("action",
                "icon")

    /**
     * One nullable String adapter serves both fields. The name passed only labels it, for example
     * in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(),
                    "action")

    override fun toString(): String =
        "GeneratedJsonAdapter(Action)"

    override fun fromJson(reader: JsonReader): Action {
        var action: String? = null
        var icon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key. An unknown
            // key is skipped along with its value, so extra fields are ignored. A repeated key
            // keeps its last value, and a missing key leaves the field null.
            when (reader.selectName(this.options)) {
                0 -> action = this.nullableStringAdapter.fromJson(reader)
                1 -> icon = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Action(
                action = action,
                icon = icon)
    }

    override fun toJson(writer: JsonWriter, action: Action?) {
        // Null input is rejected here. Callers that must write null wrap this adapter with
        // nullSafe().
        if (action == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        this.nullableStringAdapter.toJson(writer, action.action)
        writer.name("icon")
        this.nullableStringAdapter.toJson(writer, action.icon)
        writer.endObject()
    }
}
