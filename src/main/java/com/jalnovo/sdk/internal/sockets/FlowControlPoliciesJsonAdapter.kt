/*
 * Reads and writes FlowControlPolicies as a JSON object with a single policies array. Each array
 * element goes to whatever adapter the supplied Moshi instance provides for FlowControlPolicy.
 * fromJson walks the object's keys, keeps the policies value and skips any other key. It then
 * builds the wrapper, or fails if that key was absent or held JSON null. toJson always writes the
 * key and rejects a null root value.
 */
package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.sockets.FlowControlPolicy
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FlowControlPoliciesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FlowControlPolicies>() {
    /**
     * selectName returns 0 when the current key is policies and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("policies")

    private val listOfFlowControlPolicyAdapter: JsonAdapter<List<FlowControlPolicy>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FlowControlPolicy::class.java), emptySet(), "policies")

    override fun toString(): String {
        val generatedAdapter = "FlowControlPolicies"
        return (StringBuilder(41).append("GeneratedJsonAdapter(").append(generatedAdapter).append(')')).toString()
    }

    override fun fromJson(reader: JsonReader): FlowControlPolicies {
        var result: List<FlowControlPolicy>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If policies appears twice, the later value overwrites the earlier one; an
                // explicit JSON null fails here rather than at the missing-key check.
                0 -> result = listOfFlowControlPolicyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("policies", "policies", reader)
                -1 -> {
                    // Both the name and its value must be skipped to keep the reader positioned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with null only when no policies key was seen at all.
        return FlowControlPolicies(result ?: throw Util.missingProperty("policies", "policies", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FlowControlPolicies?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("policies")
        listOfFlowControlPolicyAdapter.toJson(writer, value_.policies)
        writer.endObject()
    }

}
