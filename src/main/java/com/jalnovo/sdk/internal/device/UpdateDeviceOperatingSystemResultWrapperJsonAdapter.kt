/*
 * Unwraps the result object found under the updateDeviceOperatingSystem key, handing the nested
 * object to the adapter Moshi supplies for UpdateDeviceOperatingSystemResult. fromJson keeps that
 * one key and skips any others before building the wrapper, and toJson writes the key back as the
 * only member.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * { updateDeviceOperatingSystem }
 * ```
 *
 * JSON adapter for [UpdateDeviceOperatingSystemResultWrapper].
 */
internal class UpdateDeviceOperatingSystemResultWrapperJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdateDeviceOperatingSystemResultWrapper>() {
    /**
     * selectName returns 0 for updateDeviceOperatingSystem and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("updateDeviceOperatingSystem")

    private val updateDeviceOperatingSystemResultAdapter: JsonAdapter<UpdateDeviceOperatingSystemResult> =
            moshi.adapter(
                    UpdateDeviceOperatingSystemResult::class.java,
                    emptySet(), "updateDeviceOperatingSystem"
            )

    /**
     * The capacity 62 equals the 21-character prefix, plus the 40-character type name, plus the
     * closing parenthesis.
     */
    override fun toString(): String =
            buildString(62) { append("GeneratedJsonAdapter(UpdateDeviceOperatingSystemResultWrapper)") }

    override fun fromJson(reader: JsonReader): UpdateDeviceOperatingSystemResultWrapper {
        var updateDeviceOperatingSystem: UpdateDeviceOperatingSystemResult? = null

        reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // Unknown keys are consumed by name and value, so the reader stays
                        // positioned at the next key.
                        skipName()
                        skipValue()
                    }
                    // A null value throws unexpectedNull, and when the key repeats, the last
                    // object read wins.
                    0 -> updateDeviceOperatingSystem = updateDeviceOperatingSystemResultAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull(
                                    "updateDeviceOperatingSystem", "updateDeviceOperatingSystem", this
                            )
                }
            }
            endObject()

            // An absent key leaves the local null, so missingProperty is thrown, for example for
            // input {}.
            return UpdateDeviceOperatingSystemResultWrapper(
                    updateDeviceOperatingSystem
                            ?: throw Util.missingProperty(
                                    "updateDeviceOperatingSystem", "updateDeviceOperatingSystem", reader
                            )
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UpdateDeviceOperatingSystemResultWrapper?) {
        // Null input throws; wrap the adapter with nullSafe to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updateDeviceOperatingSystem")
        updateDeviceOperatingSystemResultAdapter
                .toJson(writer, value.updateDeviceOperatingSystem)

        writer.endObject()
    }
}
