/*
 * Converts TokenRefreshMessage to and from JSON with Moshi, using a single string adapter for both
 * fields. fromJson starts each field as an empty string, so an absent key yields "", and toJson
 * always writes both keys.
 */
package com.jalnovo.sdk.internal.eventedge.messages.controlframes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TokenRefreshMessageJsonAdapter(moshi: Moshi) : JsonAdapter<TokenRefreshMessage>() {

    private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "reason")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sessionId")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "TokenRefreshMessage" + ")"
    }

    override fun fromJson(reader: JsonReader): TokenRefreshMessage {
        var sessionId = ""
        var reason = ""

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent key keeps the "" default, but an explicit null throws. For example,
                // {"reason":"x"} gives sessionId "", while {"sessionId":null} fails.
                0 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
                1 -> reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason", "reason", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped, so additional fields in the payload do not break
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TokenRefreshMessage(
            sessionId = sessionId,
            reason = reason
        )
    }

    /**
     * A null message throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TokenRefreshMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }
}
