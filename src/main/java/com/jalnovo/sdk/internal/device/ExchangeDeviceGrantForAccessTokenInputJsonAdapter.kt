/*
 * Reads and writes ExchangeDeviceGrantForAccessTokenInput as a JSON object with a single
 * deviceGrant string key. It uses a String adapter obtained from Moshi. There is no default to
 * track, so fromJson always calls the plain constructor.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ExchangeDeviceGrantForAccessTokenInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExchangeDeviceGrantForAccessTokenInput>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deviceGrant")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "deviceGrant")

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("ExchangeDeviceGrantForAccessTokenInput").append(')') }

    override fun fromJson(reader: JsonReader): ExchangeDeviceGrantForAccessTokenInput {
        var deviceGrant: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys other than deviceGrant return -1 and are skipped along with their values. A
            // JSON null for deviceGrant throws unexpectedNull.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> deviceGrant = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deviceGrant", "deviceGrant", reader)
            }
        }
        reader.endObject()
        // A missing deviceGrant key leaves the variable null, so this throws missingProperty after
        // the object has been closed.
        return ExchangeDeviceGrantForAccessTokenInput(
            deviceGrant = deviceGrant ?: throw Util.missingProperty("deviceGrant", "deviceGrant", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExchangeDeviceGrantForAccessTokenInput?) {
        // Null input is rejected; a caller that needs to write null must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceGrant")
        stringAdapter.toJson(writer, value_.deviceGrant)
        writer.endObject()
    }
}
