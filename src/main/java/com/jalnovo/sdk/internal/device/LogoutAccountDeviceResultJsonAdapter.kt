/*
 * Reads and writes LogoutAccountDeviceResult as a one-field JSON object, passing the accepted
 * value through Moshi's Boolean adapter. Unknown fields are skipped. A null accepted throws
 * unexpectedNull and an absent one throws missingProperty, so a parsed result always carries a
 * real flag.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LogoutAccountDeviceResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LogoutAccountDeviceResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accepted")

    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "accepted"
    )

    override fun toString(): String {
        // 47 is the exact length of the built name: 21 + 25 + 1.
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("LogoutAccountDeviceResult")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LogoutAccountDeviceResult {
        // Boxed and nullable so that an absent field can be told apart from false.
        var accepted: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accepted = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accepted", "accepted", reader)
                }
            }
        }
        reader.endObject()

        return LogoutAccountDeviceResult(
            accepted = accepted ?: throw Util.missingProperty("accepted", "accepted", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LogoutAccountDeviceResult?) {
        // Writing null is refused outright; the adapter must be wrapped with nullSafe() to allow
        // it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accepted")
        booleanAdapter.toJson(writer, value_.accepted)
        writer.endObject()
    }

}
