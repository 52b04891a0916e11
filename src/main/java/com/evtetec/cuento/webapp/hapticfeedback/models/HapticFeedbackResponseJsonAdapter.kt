/*
 * Converts between JSON objects and HapticFeedbackResponse with Moshi. Reading skips every key
 * except "pattern". The property has no default, so the constructor is called directly, with null
 * when the key is missing or null. Writing rejects a null value and always emits the "pattern"
 * key.
 */
package com.evtetec.cuento.webapp.hapticfeedback.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HapticFeedbackResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HapticFeedbackResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pattern")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "pattern")

    /**
     * 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("HapticFeedbackResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): HapticFeedbackResponse {
        var pattern: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "pattern" and -1 for any other key, whose name and value
            // are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pattern = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return HapticFeedbackResponse(
            pattern = pattern
        )
    }

    override fun toJson(writer: JsonWriter, value_: HapticFeedbackResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pattern")
        nullableStringAdapter.toJson(writer, value_.pattern)
        writer.endObject()
    }
}
