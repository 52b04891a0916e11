/*
 * Converts RedeemOffDeviceGrantResultWrapper to and from a JSON object whose one required key,
 * redeemOffDeviceGrant, holds a nested object. Both directions pass that nested object to the
 * adapter Moshi supplies for RedeemOffDeviceGrantResult, so the accepted rule applies inside it.
 * This class checks only that the key is present and not null.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RedeemOffDeviceGrantResultWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<RedeemOffDeviceGrantResultWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("redeemOffDeviceGrant")

    private val redeemOffDeviceGrantResultAdapter: JsonAdapter<RedeemOffDeviceGrantResult> =
        moshi.adapter(RedeemOffDeviceGrantResult::class.java, emptySet(),
            "redeemOffDeviceGrant")

    /**
     * 55 is 21 for the prefix, 33 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("RedeemOffDeviceGrantResultWrapper").append(')')
    }

    override fun fromJson(reader: JsonReader): RedeemOffDeviceGrantResultWrapper {
        var redeemOffDeviceGrant: RedeemOffDeviceGrantResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    redeemOffDeviceGrant =
                        redeemOffDeviceGrantResultAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("redeemOffDeviceGrant", "redeemOffDeviceGrant",
                                reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its whole value, nested or not, keeps the reader
                    // lined up on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check is reached only after endObject, so {"other":1} fails here as a missing
        // property, while {"redeemOffDeviceGrant":null} has already failed inside the loop as an
        // unexpected null.
        return RedeemOffDeviceGrantResultWrapper(
            redeemOffDeviceGrant = redeemOffDeviceGrant ?:
                throw Util.missingProperty("redeemOffDeviceGrant", "redeemOffDeviceGrant", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RedeemOffDeviceGrantResultWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("redeemOffDeviceGrant")
        redeemOffDeviceGrantResultAdapter.toJson(writer, value_.redeemOffDeviceGrant)
        writer.endObject()
    }
}
