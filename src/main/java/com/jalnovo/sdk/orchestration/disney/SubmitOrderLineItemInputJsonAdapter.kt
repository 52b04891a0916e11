/*
 * Converts SubmitOrderLineItemInput to and from a one-key JSON object through Moshi, requiring a
 * non-null sku and ignoring any other key.
 */
package com.jalnovo.sdk.orchestration.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubmitOrderLineItemInputJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubmitOrderLineItemInput>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sku")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "sku")

    /**
     * The capacity 46 equals the result length: a 21-character prefix, the 24-character type name
     * and the closing parenthesis.
     */
    public override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("SubmitOrderLineItemInput").append(')') }

    public override fun fromJson(reader: JsonReader): SubmitOrderLineItemInput {
        var sku: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // JSON null for sku throws immediately, whereas a missing sku throws only after
                // endObject, from missingProperty below; with duplicate keys the last value wins.
                0 -> sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
            }
        }
        reader.endObject()
        return SubmitOrderLineItemInput(
            sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SubmitOrderLineItemInput?) {
        // Null input throws; wrapping this adapter with nullSafe() makes it write JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)
        writer.endObject()
    }
}
