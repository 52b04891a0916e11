/*
 * Converts FlexSku to and from JSON with Moshi's streaming reader and writer. fromJson matches
 * keys against a fixed option list and skips keys it does not know. Both skuId and offerId must be
 * present and non-null. toJson writes the two fields in that order.
 */
package com.solrotix.dss.flex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlexSkuJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FlexSku>() {
    /**
     * Indices match the when branches in fromJson: 0 is skuId and 1 is offerId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("skuId", "offerId")

    /**
     * One String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "skuId")

    override fun fromJson(reader: JsonReader): FlexSku {
        var skuId: String? = null
        var offerId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name that is not in options, so unknown keys and their
            // values are skipped rather than rejected.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once, while a missing key is only detected after
                // the loop.
                0 -> skuId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "skuId", "skuId", reader)
                1 -> offerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "offerId", "offerId", reader)
            }
        }
        reader.endObject()
        // If a key appears twice, its last value is kept. A missing key throws here, after the
        // whole object has been read.
        return FlexSku(
                skuId = skuId ?: throw Util.missingProperty("skuId", "skuId", reader),
                offerId = offerId ?: throw Util.missingProperty("offerId", "offerId", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: FlexSku?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skuId")
        stringAdapter.toJson(writer, value_.skuId)
        writer.name("offerId")
        stringAdapter.toJson(writer, value_.offerId)
        writer.endObject()
    }

    /**
     * 29 is the length of GeneratedJsonAdapter(FlexSku): 21 + 7 + 1.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("FlexSku").append(')') }
}
