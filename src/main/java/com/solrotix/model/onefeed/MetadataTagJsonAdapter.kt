/*
 * Reads and writes MetadataTag as a JSON object with the keys action, category and title. fromJson
 * maps each key to a delegate through options, and toJson emits the keys in that same order.
 */
package com.solrotix.model.onefeed

import com.evtetec.model.onefeed.Action
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class MetadataTagJsonAdapter(moshi: Moshi) : JsonAdapter<MetadataTag>() {
    /**
     * Indexes 0, 1 and 2 here are the branch numbers in fromJson, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "action", "category", "title"
    )

    private val nullableActionAdapter: JsonAdapter<Action?> =
        moshi.adapter(Action::class.java, emptySet(), "action")

    /**
     * Shared by category and title; the name argument only labels the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "category")

    override fun toString(): String = "GeneratedJsonAdapter(MetadataTag)"

    /**
     * A key absent from the input leaves its property null. Names not in options are skipped, so
     * extra fields in the input do not make parsing fail.
     */
    override fun fromJson(reader: JsonReader): MetadataTag {
        var action: Action? = null
        var category: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> action = nullableActionAdapter.fromJson(reader)
                1 -> category = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MetadataTag(
            action = action,
            category = category,
            title = title
        )
    }

    /**
     * Null fields are still named here; the writer's serializeNulls setting decides whether they
     * appear in the output.
     */
    override fun toJson(writer: JsonWriter, value_: MetadataTag?) {
        if (value_ == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        nullableActionAdapter.toJson(writer, value_.action)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
