/*
 * Reads and writes Cover as a JSON object with the keys "url", "placeholder" and "credit", using
 * one shared nullable-string adapter for all three. fromJson starts every field as null and sets
 * each one only when its key appears, so {"url":"u"} gives Cover("u", null, null). toJson writes
 * the three keys in the same fixed order.
 */
package com.evtetec.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CoverJsonAdapter(moshi: Moshi) : JsonAdapter<Cover>() {
    /**
     * The name order matches the branch indexes in fromJson: 0 is url, 1 is placeholder and 2 is
     * credit. Reordering these names without changing the branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "placeholder", "credit")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Cover").append(')')
    }

    override fun fromJson(reader: JsonReader): Cover {
        var url: String? = null
        var placeholder: String? = null
        var credit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = nullableStringAdapter.fromJson(reader)
                1 -> placeholder = nullableStringAdapter.fromJson(reader)
                2 -> credit = nullableStringAdapter.fromJson(reader)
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
            credit = credit
        )
    }

    override fun toJson(writer: JsonWriter, value: Cover?) {
        // Null is refused instead of written. A caller that must write null has to wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("placeholder")
        nullableStringAdapter.toJson(writer, value.placeholder)
        writer.name("credit")
        nullableStringAdapter.toJson(writer, value.credit)
        writer.endObject()
    }
}
