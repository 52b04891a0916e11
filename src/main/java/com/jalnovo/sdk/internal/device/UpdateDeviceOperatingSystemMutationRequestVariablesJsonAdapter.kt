/*
 * Reads and writes the variables wrapper holding one updateDeviceOperatingSystem input, handing
 * the nested object to the adapter Moshi supplies for UpdateDeviceOperatingSystemInput. fromJson
 * walks the object keeping only that key and then builds the wrapper, and toJson writes that key
 * back as the only member.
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
 * JSON adapter for [UpdateDeviceOperatingSystemMutationRequestVariables].
 */
internal class UpdateDeviceOperatingSystemMutationRequestVariablesJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdateDeviceOperatingSystemMutationRequestVariables>() {
    /**
     * selectName returns 0 for updateDeviceOperatingSystem and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("updateDeviceOperatingSystem")

    private val updateDeviceOperatingSystemInputAdapter: JsonAdapter<UpdateDeviceOperatingSystemInput> =
            moshi.adapter(
                    UpdateDeviceOperatingSystemInput::class.java,
                    emptySet(), "updateDeviceOperatingSystem"
            )

    /**
     * The capacity 73 equals the 21-character prefix, plus the 51-character type name, plus the
     * closing parenthesis, so the builder never grows.
     */
    override fun toString(): String =
            buildString(73) { append("GeneratedJsonAdapter(UpdateDeviceOperatingSystemMutationRequestVariables)") }

    override fun fromJson(reader: JsonReader): UpdateDeviceOperatingSystemMutationRequestVariables {
        var updateDeviceOperatingSystem: UpdateDeviceOperatingSystemInput? = null

        reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // Unrecognised keys are skipped by name and value, so extra fields do not
                        // fail parsing.
                        skipName()
                        skipValue()
                    }
                    // An explicit null value throws unexpectedNull, and a repeated key keeps the
                    // last value read.
                    0 -> updateDeviceOperatingSystem =
                            updateDeviceOperatingSystemInputAdapter.fromJson(this)
                                    ?: throw Util.unexpectedNull(
                                            "updateDeviceOperatingSystem", "updateDeviceOperatingSystem", this)
                }
            }
            endObject()

            // If the key never appeared, the local is still null and missingProperty is thrown,
            // for example for input {}.
            return UpdateDeviceOperatingSystemMutationRequestVariables(
                    updateDeviceOperatingSystem
                            ?: throw Util.missingProperty("updateDeviceOperatingSystem", "updateDeviceOperatingSystem", reader)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UpdateDeviceOperatingSystemMutationRequestVariables?) {
        // Null input throws; wrap the adapter with nullSafe to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updateDeviceOperatingSystem")
        updateDeviceOperatingSystemInputAdapter
                .toJson(writer, value.updateDeviceOperatingSystem)

        writer.endObject()
    }
}
