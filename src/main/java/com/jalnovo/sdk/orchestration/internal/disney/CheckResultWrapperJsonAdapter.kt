/*
 * Converts CheckResultWrapper to and from a JSON object whose check key holds an Operations value,
 * the shape of the check field requested by CheckRequest.QUERY. Reading and writing of that inner
 * object are handed to the Operations adapter supplied by Moshi.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import com.jalnovo.sdk.orchestration.disney.Operations
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CheckResultWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<CheckResultWrapper>() {
    private val options = JsonReader.Options.of("check")
    /**
     * Resolved once from the Moshi passed in, so it uses whatever adapters and factories that
     * instance held at construction.
     */
    private val operationsAdapter = moshi.adapter<Operations>(Operations::class.java, emptySet(), "check")
    override fun toString(): String {
        val stringBuilderAction: StringBuilder.() -> Unit = {
            append("GeneratedJsonAdapter(")
                .append("CheckResultWrapper")
                .append(')')
        }
        return StringBuilder(40).apply(stringBuilderAction).toString()
    }

    override fun fromJson(reader: JsonReader): CheckResultWrapper {
        reader.beginObject()
        var check: Operations? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> check = operationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("check", "check",
                    reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the key's presence is checked here, because an explicit null was already rejected
        // inside the loop; both cases end in an exception rather than a wrapper.
        if (check == null) throw Util.missingProperty("check", "check", reader) else return CheckResultWrapper(check)
    }

    override fun toJson(writer: JsonWriter, value_: CheckResultWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("check")
        operationsAdapter.toJson(writer, value_.check)
        writer.endObject()
    }
}
