/*
 * Reads and writes ProductRule as a JSON object with the keys id and description, using one shared
 * nullable String adapter for both. fromJson makes a single pass over the object, matches each
 * name against a prebuilt options table, and skips any key it does not know. If a key repeats, the
 * last value wins. toJson always writes both keys, in fixed order, even when their values are
 * null.
 */
package com.jalnovo.sdk.internal.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

/**
 * Generated Json adapter code. Do not modify.
 */
class ProductRuleJsonAdapter(moshi: Moshi) : JsonAdapter<ProductRule>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is id and 1 is description,
     * and -1 means no match.
     */
    private val options = JsonReader.Options.of("id", "description")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
            "id")

    override fun toString(): String {
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("ProductRule").append(')').toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProductRule {
        reader.beginObject()
        var id: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys leave the locals null, so an empty object {} becomes ProductRule(null, null)
        // and does not throw.
        return ProductRule(
            id = id,
            description = description
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ProductRule?) {
        if (value_ == null) {
            // A null ProductRule is rejected here rather than written as JSON null; wrapping the
            // adapter with nullSafe() handles that case before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
