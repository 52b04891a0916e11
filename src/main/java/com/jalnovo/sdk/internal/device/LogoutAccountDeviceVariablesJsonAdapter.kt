/*
 * Serializes LogoutAccountDeviceVariables as {"input": ...}, the variables object sent with the
 * mutation, and parses the same shape back. The inner input is handled by the
 * LogoutAccountDeviceInput adapter fetched from Moshi. This class only handles the wrapper object,
 * skipping unknown keys and failing on a null or absent input.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LogoutAccountDeviceVariablesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LogoutAccountDeviceVariables>() {
    private val options: JsonReader.Options = JsonReader.Options.of("input")

    private val logoutAccountDeviceInputAdapter = moshi.adapter<LogoutAccountDeviceInput>(
        LogoutAccountDeviceInput::class.java,
        emptySet(),
        "input"
    )

    override fun toString(): String {
        // 50 is 21 + 28 for the class name + 1.
        return buildString(50) {
            append("GeneratedJsonAdapter(")
            append("LogoutAccountDeviceVariables")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LogoutAccountDeviceVariables {
        var input: LogoutAccountDeviceInput? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated input key replaces the earlier parsed value.
                    input = logoutAccountDeviceInputAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("input", "input", reader)
                }
            }
        }
        reader.endObject()

        return LogoutAccountDeviceVariables(
            input = input ?: throw Util.missingProperty("input", "input", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LogoutAccountDeviceVariables?) {
        // Null is rejected here; nullSafe() is the way to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("input")
        logoutAccountDeviceInputAdapter.toJson(writer, value_.input)
        writer.endObject()
    }

}
