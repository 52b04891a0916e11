/*
 * Reads and writes SubmitOrderResultWrapper as a JSON object whose submitOrder key holds a nested
 * SubmitOrderResult. Parsing {"submitOrder":{"orderGuid":"x"}} runs this adapter first and then
 * the SubmitOrderResult adapter for the inner object. Unknown keys are skipped, and a repeated
 * submitOrder keeps the last value.
 */
package com.jalnovo.sdk.orchestration.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubmitOrderResultWrapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubmitOrderResultWrapper>() {

    private val options: JsonReader.Options = JsonReader.Options.of("submitOrder")


    /**
     * Obtained from Moshi by type, so the nested object is parsed by whichever adapter Moshi
     * provides for SubmitOrderResult.
     */
    private val submitOrderResultAdapter: JsonAdapter<SubmitOrderResult> = moshi.adapter(SubmitOrderResult::class.java, emptySet(), "submitOrder")


    override fun toString(): String = "GeneratedJsonAdapter(SubmitOrderResultWrapper)"


    override fun fromJson(reader: JsonReader): SubmitOrderResultWrapper {
        var localSubmitOrder: SubmitOrderResult? = null


        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localSubmitOrder = submitOrderResultAdapter.fromJson(reader)
                    if (localSubmitOrder == null) {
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
        // Reaching this point without the key throws missingProperty, because the wrapper's field
        // has no default.
        return SubmitOrderResultWrapper(
            localSubmitOrder ?: throw Util.missingProperty("submitOrder", "submitOrder", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value: SubmitOrderResultWrapper?) {
        // toJson refuses null rather than writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("submitOrder")
        this.submitOrderResultAdapter.toJson(writer, value.submitOrder)
        writer.endObject()
    }
}
