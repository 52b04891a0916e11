/*
 * Reads and writes CheckIsProfileCreationProtectedVariables as a JSON object with no fields.
 * fromJson walks every key, discards it with its value, and returns a new instance built with no
 * arguments; toJson writes an empty object, {}.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CheckIsProfileCreationProtectedVariablesJsonAdapter(moshi: Moshi) : JsonAdapter<CheckIsProfileCreationProtectedVariables>() {
    /**
     * Empty, so selectName returns -1 for every key and the loop always takes the skip branch.
     */
    private val options = JsonReader.Options.of()
    override fun toString(): String {
        val stringBuilderAction: StringBuilder.() -> Unit = {
            append("GeneratedJsonAdapter(")
                .append("CheckIsProfileCreationProtectedVariables")
                .append(')')
        }
        // Capacity 62 is the exact length: 21 for the prefix, 40 for the class name and 1 for the
        // closing parenthesis.
        return StringBuilder(62).apply(stringBuilderAction).toString()
    }

    override fun fromJson(reader: JsonReader): CheckIsProfileCreationProtectedVariables {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckIsProfileCreationProtectedVariables()
    }

    override fun toJson(writer: JsonWriter, value_: CheckIsProfileCreationProtectedVariables?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
