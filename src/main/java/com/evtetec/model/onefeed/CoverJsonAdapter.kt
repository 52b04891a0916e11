/*
 * Moshi adapter that maps Cover objects to and from JSON objects with the keys url, placeholder
 * and credit. All three are nullable strings handled by one shared adapter. Reading accepts the
 * keys in any order and leaves absent ones null. Writing emits them in a fixed order.
 */
package com.evtetec.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for a [Cover].
 */
class CoverJsonAdapter(moshi: Moshi) : JsonAdapter<Cover>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("url",
                "placeholder",
                "credit")

    /**
     * One nullable String adapter serves all three fields. The name passed only labels it, for
     * example in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(),
                    "url")

    override fun toString(): String =
        "GeneratedJsonAdapter(Cover)"

    override fun fromJson(reader: JsonReader): Cover {
        var url: String? = null
        var placeholder: String? = null
        var credit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order given to options: 0 is url, 1 is placeholder, 2 is
            // credit. A result of -1 means an unknown key, which is skipped along with its value.
            // A repeated key keeps its last value.
            when (reader.selectName(this.options)) {
                0 -> url = this.nullableStringAdapter.fromJson(reader)
                1 -> placeholder = this.nullableStringAdapter.fromJson(reader)
                2 -> credit = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Cover(
                url = url,
                placeholder = placeholder,
                credit = credit)
    }

    override fun toJson(writer: JsonWriter, cover: Cover?) {
        // Null is rejected. Wrap the adapter with nullSafe() to write nullable Cover values.
        if (cover == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, cover.url)
        writer.name("placeholder")
        this.nullableStringAdapter.toJson(writer, cover.placeholder)
        writer.name("credit")
        this.nullableStringAdapter.toJson(writer, cover.credit)
        writer.endObject()
    }
}
