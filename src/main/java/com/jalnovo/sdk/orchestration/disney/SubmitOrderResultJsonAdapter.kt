/*
 * Reads and writes SubmitOrderResult as a JSON object with a single orderGuid string, using the
 * String adapter from Moshi. fromJson ignores unknown keys, lets a repeated orderGuid overwrite
 * the earlier one, and throws if the value is null or the key never appears. toJson always writes
 * exactly that one key.
 */
package com.jalnovo.sdk.orchestration.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubmitOrderResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubmitOrderResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("orderGuid")


    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "orderGuid")


    override fun toString(): String = "GeneratedJsonAdapter(SubmitOrderResult)"


    override fun fromJson(reader: JsonReader): SubmitOrderResult {
        var localOrderGuid: String? = null


        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is orderGuid, the only entry in options; -1 covers every other name.
            when (reader.selectName(options)) {
                0 -> {
                    localOrderGuid = stringAdapter.fromJson(reader)
                    if (localOrderGuid == null) {
                        throw Util.unexpectedNull("orderGuid", "orderGuid", reader)
                    }
                }


                -1 -> {

                    // The name is skipped before its value so that the reader stays aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubmitOrderResult(
            localOrderGuid ?: throw Util.missingProperty("orderGuid", "orderGuid", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value: SubmitOrderResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderGuid")
        this.stringAdapter.toJson(writer, value.orderGuid)
        writer.endObject()
    }
}
