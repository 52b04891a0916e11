/*
 * Converts a device grant to and from a JSON object with "grantType" and "assertion", both plain
 * strings read and written through one shared Moshi String adapter. Both are required and have no
 * defaults, so fromJson calls the constructor directly and needs no bit mask.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes DeviceGrant.
 * Unknown keys are skipped, and a required key that is absent or null fails with the name of
 * the property.
 */
class DeviceGrantJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceGrant>() {
    private val options: JsonReader.Options = JsonReader.Options.of("grantType", "assertion")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "grantType")

    override fun toString(): String = "GeneratedJsonAdapter(DeviceGrant)"

    override fun fromJson(reader: JsonReader): DeviceGrant {
        var grantType: String? = null
        var assertion: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails here at once, before the remaining
                // keys are read.
                0 -> grantType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grantType", "grantType", reader)
                1 -> assertion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assertion", "assertion", reader)
                -1 -> {
                    // selectName does not consume a name it doesn't match, so the name is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and fails here, after the whole object
        // was consumed. grantType is checked first, so it is named when both are missing.
        return DeviceGrant(
            grantType = grantType ?: throw Util.missingProperty("grantType", "grantType", reader),
            assertion = assertion ?: throw Util.missingProperty("assertion", "assertion", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceGrant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("grantType")
        stringAdapter.toJson(writer, value_.grantType)
        writer.name("assertion")
        stringAdapter.toJson(writer, value_.assertion)
        writer.endObject()
    }
}
