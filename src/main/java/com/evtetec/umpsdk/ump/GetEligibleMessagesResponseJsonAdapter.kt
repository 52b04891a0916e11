/*
 * Converts GetEligibleMessagesResponse to and from a JSON object holding a messages array, with a
 * List<MessageItem> adapter built from Moshi at construction decoding the list. Reading tolerates
 * unknown keys and a missing key. Writing emits the messages key even when the list is empty.
 */
package com.evtetec.umpsdk.ump

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class GetEligibleMessagesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetEligibleMessagesResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("messages")

    private val listOfMessageItemAdapter: JsonAdapter<List<MessageItem>> =
        moshi.adapter<List<MessageItem>>(Types.newParameterizedType(List::class.java, MessageItem::class.java), emptySet(), "messages")

    override fun fromJson(reader: JsonReader): GetEligibleMessagesResponse {
        var messages_:List<MessageItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> messages_ = listOfMessageItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages", "messages", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetEligibleMessagesResponse(
            messages =  messages_ ?: emptyList()
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetEligibleMessagesResponse?) {
        writer.run {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            beginObject()
            name("messages")
            listOfMessageItemAdapter.toJson(this, value_.messages)
            endObject()
        }
    }

    /**
     * The capacity of 49 equals the text's length: 21 characters for "GeneratedJsonAdapter(", 27
     * for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(GetEligibleMessagesResponse)") }
}
