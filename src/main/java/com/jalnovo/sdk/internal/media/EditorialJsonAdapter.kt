/*
 * Converts Editorial to and from a two-key JSON object. fromJson collects both values, in any
 * order, into nullable locals while the object is open. It builds the Editorial only after
 * endObject, when a missing key can be detected.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Editorial.
 * Unknown keys are skipped, and a required key that is absent or null fails with the name of
 * the property.
 */
internal class EditorialJsonAdapter(moshi: Moshi) : JsonAdapter<Editorial>() {
    /**
     * selectName returns a key's index in this list (0 for label, 1 for offsetMillis) or -1 for
     * any other key. The when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "offsetMillis")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "offsetMillis")

    override fun toString(): String = "GeneratedJsonAdapter(Editorial)"

    override fun fromJson(reader: JsonReader): Editorial {
        var label: String? = null
        var offsetMillis: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                // If a key appears twice, the later value overwrites the earlier one.
                1 -> offsetMillis = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offsetMillis", "offsetMillis", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"label":"x"} passes the loop but fails here, naming offsetMillis as
        // missing.
        return Editorial(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            offsetMillis = offsetMillis ?: throw Util.missingProperty("offsetMillis", "offsetMillis", reader)
        )
    }

    /**
     * Both keys are always written, label first.
     */
    override fun toJson(writer: JsonWriter, value_: Editorial?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("offsetMillis")
        longAdapter.toJson(writer, value_.offsetMillis)
        writer.endObject()
    }
}
