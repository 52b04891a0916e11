/*
 * Converts RedeemOffDeviceGrantResult to and from a JSON object that holds one required boolean,
 * accepted. fromJson walks the object's names, keeps accepted, skips every other name and value,
 * and builds the result only once the object is closed; toJson always writes the single accepted
 * field.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RedeemOffDeviceGrantResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<RedeemOffDeviceGrantResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accepted")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "accepted")

    /**
     * The capacity 48 is the exact length of the built text: 21 for the prefix, 26 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("RedeemOffDeviceGrantResult").append(')') }

    override fun fromJson(reader: JsonReader): RedeemOffDeviceGrantResult {
        var accepted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here at once, and a repeated key overwrites the
                    // earlier value.
                    accepted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accepted",
                            "accepted", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after endObject, so {} throws a missing-property error, while
        // {"accepted":true,"x":1} yields accepted = true.
        return RedeemOffDeviceGrantResult(
            accepted = accepted ?: throw Util.missingProperty("accepted", "accepted", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RedeemOffDeviceGrantResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accepted")
        booleanAdapter.toJson(writer, value_.accepted)
        writer.endObject()
    }
}
