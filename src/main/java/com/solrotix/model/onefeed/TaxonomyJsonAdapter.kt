/*
 * Reads and writes Taxonomy as a JSON object with "title" and "type" keys. Each value is collected
 * into a local while the keys are scanned, and Taxonomy is built after endObject. One nullable
 * string adapter serves both fields.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TaxonomyJsonAdapter(moshi: Moshi) : JsonAdapter<Taxonomy>() {
    /**
     * The order matters: selectName returns 0 for "title" and 1 for "type", which matches the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "DEPRECATION")
    override fun fromJson(reader: JsonReader): Taxonomy {
        reader.beginObject()
        var title: String? = null
        var type: String? = null
        // Keys may arrive in any order. For {"title":"News","x":1,"type":"section"} the loop sets
        // title, skips x and sets type, giving Taxonomy("News","section"). A missing key stays
        // null, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Taxonomy(
                title = title,
                type = type
        )
    }

    override fun toJson(writer: JsonWriter, value: Taxonomy?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Taxonomy").append(')')
    }
}
