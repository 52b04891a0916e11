/*
 * Parses the data part of the device-grant exchange response. Its
 * "exchangeDeviceGrantForAccessToken" member goes to the ExchangeDeviceGrantForAccessTokenResult
 * adapter obtained from Moshi, so this adapter only adds the enclosing object. Other keys are
 * skipped, and the member must appear with a non-null value.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExchangeDeviceGrantForAccessTokenResultWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<ExchangeDeviceGrantForAccessTokenResultWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("exchangeDeviceGrantForAccessToken")
    private val exchangeDeviceGrantForAccessTokenResultAdapter: JsonAdapter<ExchangeDeviceGrantForAccessTokenResult> = moshi.adapter(ExchangeDeviceGrantForAccessTokenResult::class.java, emptySet(), "exchangeDeviceGrantForAccessToken")
    /**
     * The capacity of 68 is the 21-character prefix, plus the 46-character type name, plus one for
     * ')'.
     */
    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(")
        append("ExchangeDeviceGrantForAccessTokenResultWrapper")
        append(')')
    }
    override fun fromJson(reader: JsonReader): ExchangeDeviceGrantForAccessTokenResultWrapper { reader.beginObject()
        var result: ExchangeDeviceGrantForAccessTokenResult? = null
        // The loop runs until the object has no more members, so keys may come in any order.
        // Unrecognised keys are consumed by skipName and skipValue.
        while (reader.hasNext()) { when (reader.selectName(options)) {
            -1 -> { reader.skipName(); reader.skipValue() }
            0 -> { result = exchangeDeviceGrantForAccessTokenResultAdapter.fromJson(reader); if (result == null) { throw Util.unexpectedNull("exchangeDeviceGrantForAccessToken", "exchangeDeviceGrantForAccessToken", reader) } }
        } }
        reader.endObject()
        // This check runs after endObject, so the error is raised only once the whole object has
        // been read.
        if (result == null) { throw Util.missingProperty("exchangeDeviceGrantForAccessToken", "exchangeDeviceGrantForAccessToken", reader) }
        return ExchangeDeviceGrantForAccessTokenResultWrapper(
            result
        ) }
    override fun toJson(writer: JsonWriter, value_: ExchangeDeviceGrantForAccessTokenResultWrapper?) { if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }; writer.beginObject(); writer.name("exchangeDeviceGrantForAccessToken"); exchangeDeviceGrantForAccessTokenResultAdapter.toJson(writer, value_.exchangeDeviceGrantForAccessToken); writer.endObject() }
}
