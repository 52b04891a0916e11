/*
 * Converts SubmitOrderMutationRequestVariables to and from a JSON object holding one submitOrder
 * key, handing the value to the SubmitOrderInput adapter that Moshi supplies. fromJson keeps the
 * last submitOrder it sees, skips other keys, and fails if the key is absent or null. toJson
 * writes only that key.
 */
package com.jalnovo.sdk.orchestration.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubmitOrderMutationRequestVariablesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubmitOrderMutationRequestVariables>() {

    private val options: JsonReader.Options = JsonReader.Options.of("submitOrder")


    private val submitOrderInputAdapter: JsonAdapter<SubmitOrderInput> = moshi.adapter(SubmitOrderInput::class.java, emptySet(), "submitOrder")


    override fun toString(): String = "GeneratedJsonAdapter(SubmitOrderMutationRequestVariables)"


    override fun fromJson(reader: JsonReader): SubmitOrderMutationRequestVariables {
        var localSubmitOrder: SubmitOrderInput? = null


        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for submitOrder and -1 for any name not in options.
            when (reader.selectName(options)) {
                0 -> {
                    localSubmitOrder = submitOrderInputAdapter.fromJson(reader)
                    if (localSubmitOrder == null) {
                        // An explicit JSON null fails here with unexpectedNull, while a missing
                        // key fails after the loop with missingProperty.
                        throw Util.unexpectedNull("submitOrder", "submitOrder", reader)
                    }
                }


                -1 -> {

                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubmitOrderMutationRequestVariables(
            localSubmitOrder ?: throw Util.missingProperty("submitOrder", "submitOrder", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value: SubmitOrderMutationRequestVariables?) {
        // A null value throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("submitOrder")
        this.submitOrderInputAdapter.toJson(writer, value.submitOrder)
        writer.endObject()
    }
}
