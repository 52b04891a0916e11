/*
 * Reads and writes FlowControlPolicy as a JSON object with the keys policy and eventTypes.
 * fromJson accepts the keys in any order, skips unknown ones, and throws if either is null or
 * absent; toJson always writes both.
 */
package com.jalnovo.sdk.sockets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FlowControlPolicyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FlowControlPolicy>() {
    private val options: JsonReader.Options = JsonReader.Options.of("policy", "eventTypes")

    /**
     * When FlowControlPolicyTypeAdapter is added to the Moshi builder, this delegate maps the
     * policy to and from its urn string, and an unknown urn aborts the whole read.
     */
    private val flowControlPolicyTypeAdapter: JsonAdapter<FlowControlPolicyType> = moshi.adapter(FlowControlPolicyType::class.java,
        emptySet(), "policy")

    /**
     * Built from a parameterized List<String> type so Moshi returns a list adapter whose elements
     * are read as String.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "eventTypes")

    /**
     * Capacity 39 is 21 prefix characters, 17 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("FlowControlPolicy").append(')')
    }

    override fun fromJson(reader: JsonReader): FlowControlPolicy {
        var policy: FlowControlPolicyType? = null
        var eventTypes: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> policy = flowControlPolicyTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("policy", "policy", reader)
                // An empty list is accepted; only null or a missing key is rejected.
                1 -> eventTypes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventTypes", "eventTypes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FlowControlPolicy(
            policy = policy ?: throw Util.missingProperty("policy", "policy", reader),
            eventTypes = eventTypes ?: throw Util.missingProperty("eventTypes", "eventTypes",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FlowControlPolicy?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("policy")
        flowControlPolicyTypeAdapter.toJson(writer, value_.policy)
        writer.name("eventTypes")
        listOfStringAdapter.toJson(writer, value_.eventTypes)
        writer.endObject()
    }
}
