/*
 * Converts StrongCustomerAuthInput to and from a JSON object with two required string keys,
 * sessionId and returnUrl, through Moshi. Reading accepts the keys in any order and ignores
 * unknown keys. It fails when either key is absent or null. Writing emits both keys in a fixed
 * order.
 */
package com.jalnovo.sdk.orchestration.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StrongCustomerAuthInputJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StrongCustomerAuthInput>() {
    /**
     * The position of each name is the index selectName returns below: 0 for sessionId, 1 for
     * returnUrl, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "returnUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "sessionId")

    /**
     * The capacity 45 is the exact length of the result: a 21-character prefix, the 23-character
     * type name and the closing parenthesis.
     */
    public override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("StrongCustomerAuthInput").append(')') }

    public override fun fromJson(reader: JsonReader): StrongCustomerAuthInput {
        var sessionId: String? = null
        var returnUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key given as JSON null throws at once, while a repeated key simply overwrites
                // the earlier value.
                0 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
                1 -> returnUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnUrl", "returnUrl", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StrongCustomerAuthInput(
            sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId",
                reader),
            returnUrl = returnUrl ?: throw Util.missingProperty("returnUrl", "returnUrl",
                reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: StrongCustomerAuthInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("returnUrl")
        stringAdapter.toJson(writer, value_.returnUrl)
        writer.endObject()
    }
}
