/*
 * Reads and writes FlexSkuResponse as a JSON object holding one skus array. Decoding of each
 * element is handed to the adapter Moshi supplies for FlexSku.
 */
package com.solrotix.dss.flex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FlexSkuResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FlexSkuResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("skus")

    /**
     * Built from the parameterized type List<FlexSku>, so Moshi resolves both the list adapter and
     * the element adapter.
     */
    private val skusAdapter: JsonAdapter<List<FlexSku>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FlexSku::class.java), emptySet(), "skus")

    override fun fromJson(reader: JsonReader): FlexSkuResponse {
        var skus: List<FlexSku>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A skus value of null throws here, but an empty array is accepted and gives an
                // empty list.
                0 -> skus = skusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skus", "skus", reader)
            }
        }
        reader.endObject()
        // If skus never appeared, the object is rejected after reading, so {} fails while
        // {"skus":[]} passes.
        return FlexSkuResponse(
                skus = skus ?: throw Util.missingProperty("skus", "skus", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: FlexSkuResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skus")
        skusAdapter.toJson(writer, value_.skus)
        writer.endObject()
    }

    /**
     * 37 = 21 + 15 + 1 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("FlexSkuResponse").append(')') }
}
