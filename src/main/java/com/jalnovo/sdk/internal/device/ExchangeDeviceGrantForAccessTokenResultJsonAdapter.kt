/*
 * Reads and writes ExchangeDeviceGrantForAccessTokenResult as a JSON object with one boolean
 * member, "accepted", using the boolean adapter obtained from Moshi. Unknown keys are skipped on
 * read. A missing or null "accepted" raises JsonDataException, so a parsed result always carries a
 * definite flag.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExchangeDeviceGrantForAccessTokenResultJsonAdapter(moshi: Moshi) : JsonAdapter<ExchangeDeviceGrantForAccessTokenResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accepted")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "accepted")
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(")
        append("ExchangeDeviceGrantForAccessTokenResult")
        append(')')
    }
    override fun fromJson(reader: JsonReader): ExchangeDeviceGrantForAccessTokenResult { reader.beginObject()
        // This nullable local shows whether the key has been seen; it stays null until a non-null
        // value is read.
        var accepted: Boolean? = null
        while (reader.hasNext()) { when (reader.selectName(options)) {
            -1 -> { reader.skipName(); reader.skipValue() }
            0 -> { accepted = booleanAdapter.fromJson(reader); if (accepted == null) { throw Util.unexpectedNull("accepted", "accepted", reader) } }
        } }
        reader.endObject()
        if (accepted == null) { throw Util.missingProperty("accepted", "accepted", reader) }
        return ExchangeDeviceGrantForAccessTokenResult(
            accepted
        ) }
    /**
     * A null value throws NullPointerException instead of writing JSON null. Callers that need
     * null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ExchangeDeviceGrantForAccessTokenResult?) { if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }; writer.beginObject(); writer.name("accepted"); booleanAdapter.toJson(writer, value_.accepted); writer.endObject() }
}
