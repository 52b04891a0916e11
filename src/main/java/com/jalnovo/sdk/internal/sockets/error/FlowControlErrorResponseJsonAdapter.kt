/*
 * Reads and writes FlowControlErrorResponse as a JSON object with one errors array. Each element
 * is handled by the adapter Moshi supplies for FlowControlError. fromJson skips keys other than
 * errors, and fails if errors is missing or JSON null. toJson writes the array and rejects a null
 * root value.
 */
package com.jalnovo.sdk.internal.sockets.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FlowControlErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FlowControlErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errors")

    private val listOfFlowControlErrorAdapter: JsonAdapter<List<FlowControlError>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FlowControlError::class.java), emptySet(), "errors")

    override fun toString(): String {
        val generatedAdapter = "FlowControlErrorResponse"
        return (StringBuilder(46).append("GeneratedJsonAdapter(").append(generatedAdapter)
            .append(')')).toString()
    }

    /**
     * The return type is nullable, but every path either returns an instance or throws.
     */
    override fun fromJson(reader: JsonReader): FlowControlErrorResponse? {
        var result: List<FlowControlError>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated errors key overwrites the earlier list; an explicit JSON null throws
                // here as an unexpected null.
                0 -> result = listOfFlowControlErrorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "errors", "errors", reader
                    )
                -1 -> {
                    // Skipping both name and value keeps unknown keys, including nested objects,
                    // from disturbing the key loop.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null result at this point means the errors key never appeared, which is reported as a
        // missing property.
        return FlowControlErrorResponse(
            result ?: throw Util.missingProperty(
                "errors",
                "errors",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: FlowControlErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        listOfFlowControlErrorAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
}
