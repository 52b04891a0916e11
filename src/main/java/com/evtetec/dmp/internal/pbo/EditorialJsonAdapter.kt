/*
 * Converts Editorial to and from a JSON object with two required fields, label and offsetMillis.
 * Each value is read and written through Moshi's String and Long adapters.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNCHECKED_CAST", "MissingFieldException", "unused")
internal class EditorialJsonAdapter(moshi: Moshi) : JsonAdapter<Editorial>() {
    /**
     * selectName returns 0 or 1 by position in this list, and -1 for any other name.
     */
    private val options = JsonReader.Options.of("label", "offsetMillis")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "label")
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "offsetMillis")

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(Editorial)") }

    /**
     * A repeated key overwrites the earlier value. An explicit null throws at once, while a
     * missing key throws only after the object is closed. Unknown keys are skipped along with
     * their values.
     */
    override fun fromJson(reader: JsonReader): Editorial {
        var label: String? = null
        var offsetMillis: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) throw Util.unexpectedNull("label", "label", reader)
                }

                1 -> {
                    offsetMillis = longAdapter.fromJson(reader)
                    if (offsetMillis == null) throw Util.unexpectedNull("offsetMillis", "offsetMillis", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Editorial(
            label ?: throw Util.missingProperty("label", "label", reader),
            (offsetMillis ?: throw Util.missingProperty("offsetMillis", "offsetMillis", reader))
        )
    }

    /**
     * Always writes both keys. A null Editorial is rejected, so nullable values must go through
     * nullSafe().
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
