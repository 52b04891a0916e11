/*
 * Converts the GraphQL variables for the device-grant exchange to and from JSON. The object holds
 * exactly one member, "exchangeDeviceGrantForAccessToken", whose value is passed to the adapter
 * Moshi supplies for ExchangeDeviceGrantForAccessTokenInput. Reading tolerates extra keys but
 * needs that member present and non-null; writing emits only that member.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ExchangeDeviceGrantForAccessTokenMutationRequestVariablesJsonAdapter(moshi: Moshi) : JsonAdapter<ExchangeDeviceGrantForAccessTokenMutationRequestVariables>() {
    /**
     * Pre-encodes the one accepted key so selectName can match it by index: 0 means this key and
     * -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("exchangeDeviceGrantForAccessToken")
    private val exchangeDeviceGrantForAccessTokenInputAdapter: JsonAdapter<ExchangeDeviceGrantForAccessTokenInput> = moshi.adapter(ExchangeDeviceGrantForAccessTokenInput::class.java, emptySet(), "exchangeDeviceGrantForAccessToken")
    /**
     * The capacity of 79 is 21 for the prefix, 57 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(79) {
        append("GeneratedJsonAdapter(")
        append("ExchangeDeviceGrantForAccessTokenMutationRequestVariables")
        append(')')
    }
    override fun fromJson(reader: JsonReader): ExchangeDeviceGrantForAccessTokenMutationRequestVariables { reader.beginObject()
        var input: ExchangeDeviceGrantForAccessTokenInput? = null
        while (reader.hasNext()) { when (reader.selectName(options)) {
            -1 -> { reader.skipName(); reader.skipValue() }
            0 -> { input = exchangeDeviceGrantForAccessTokenInputAdapter.fromJson(reader); if (input == null) { throw Util.unexpectedNull("exchangeDeviceGrantForAccessToken", "exchangeDeviceGrantForAccessToken", reader) } }
        } }
        reader.endObject()
        // If the key is absent, input stays null and this throws JsonDataException. If the key
        // repeats, the last value read is kept.
        if (input == null) { throw Util.missingProperty("exchangeDeviceGrantForAccessToken", "exchangeDeviceGrantForAccessToken", reader) }
        return ExchangeDeviceGrantForAccessTokenMutationRequestVariables(
            input
        ) }
    override fun toJson(writer: JsonWriter, value_: ExchangeDeviceGrantForAccessTokenMutationRequestVariables?) { if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }; writer.beginObject(); writer.name("exchangeDeviceGrantForAccessToken"); exchangeDeviceGrantForAccessTokenInputAdapter.toJson(writer, value_.exchangeDeviceGrantForAccessToken); writer.endObject() }
}
