/*
 * Maps the response object whose single logoutAccountDevice field holds the mutation result. The
 * nested object is handed to the LogoutAccountDeviceResult adapter obtained from Moshi. Parsing
 * therefore recurses one level: this adapter handles the outer braces and field name, and the
 * inner adapter handles the accepted flag. Other fields are skipped, and a missing or null result
 * fails rather than yielding an empty wrapper.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LogoutAccountDeviceResultWrapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LogoutAccountDeviceResultWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("logoutAccountDevice")

    private val logoutAccountDeviceResultAdapter = moshi.adapter<LogoutAccountDeviceResult>(
        LogoutAccountDeviceResult::class.java,
        emptySet(),
        "logoutAccountDevice"
    )

    override fun toString(): String {
        // 54 is 21 for the prefix, plus 32 for the class name, plus 1.
        return buildString(54) {
            append("GeneratedJsonAdapter(")
            append("LogoutAccountDeviceResultWrapper")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LogoutAccountDeviceResultWrapper {
        var logoutAccountDevice: LogoutAccountDeviceResult? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    logoutAccountDevice = logoutAccountDeviceResultAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("logoutAccountDevice", "logoutAccountDevice", reader)
                }
            }
        }
        reader.endObject()

        // missingProperty reports the field name along with the reader's path, so an absent result
        // fails here rather than later.
        return LogoutAccountDeviceResultWrapper(
            logoutAccountDevice = logoutAccountDevice ?: throw Util.missingProperty("logoutAccountDevice", "logoutAccountDevice", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LogoutAccountDeviceResultWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("logoutAccountDevice")
        logoutAccountDeviceResultAdapter.toJson(writer, value_.logoutAccountDevice)
        writer.endObject()
    }

}
