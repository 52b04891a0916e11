/*
 * Maps GetEligibleMessagesRequest to and from a JSON object with the single key context. The
 * nested object is handled by a MessageEligibilityContext adapter fetched once from Moshi. Unlike
 * the response adapters, a missing key here is an error rather than a default, because the request
 * type declares no default value.
 */
package com.evtetec.umpsdk.ump

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetEligibleMessagesRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetEligibleMessagesRequest>() {

    private val options = JsonReader.Options.of("context")

    private val messageEligibilityContextAdapter =
        moshi.adapter<MessageEligibilityContext>(
            MessageEligibilityContext::class.java,
            emptySet(),
            "context"
        )

    override fun fromJson(reader: JsonReader): GetEligibleMessagesRequest {
        var _reader = reader

        var context: MessageEligibilityContext? = null

        _reader.beginObject()
        while (_reader.hasNext()) {
            // Index 0 is context. On -1 the unknown name is skipped and then its value, so the
            // loop can continue at the next key.
            when (_reader.selectName(options)) {
                0 -> context = messageEligibilityContextAdapter.fromJson(_reader)
                    ?: throw Util.unexpectedNull("context", "context", _reader)
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Example: for {"extra":true}, context is still null at this point, so missingProperty
        // throws and names context.
        return GetEligibleMessagesRequest(
            context = context ?: throw Util.missingProperty("context", "context", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetEligibleMessagesRequest?) {
        var _writer = writer
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        _writer.beginObject()
        _writer.name("context")
        messageEligibilityContextAdapter.toJson(_writer, value_.context)
        _writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetEligibleMessagesRequest)"
}
