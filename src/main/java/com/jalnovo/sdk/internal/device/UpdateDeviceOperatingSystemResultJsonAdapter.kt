/*
 * Converts the mutation result, a single required boolean named accepted, to and from JSON.
 * fromJson skips unknown keys and requires accepted to be present and non-null, and toJson writes
 * it back as the only key.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * { accepted }
 * ```
 *
 * JSON adapter for [UpdateDeviceOperatingSystemResult].
 */
internal class UpdateDeviceOperatingSystemResultJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdateDeviceOperatingSystemResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accepted")

    /**
     * The adapter is requested for the primitive boolean type, matching the non-null accepted
     * property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            java.lang.Boolean.TYPE,
            emptySet(), "accepted"
    )

    override fun toString(): String =
            buildString(55) { append("GeneratedJsonAdapter(UpdateDeviceOperatingSystemResult)") }

    override fun fromJson(reader: JsonReader): UpdateDeviceOperatingSystemResult {
        var accepted: Boolean? = null

        reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    // A JSON null here throws unexpectedNull rather than defaulting to false.
                    0 -> accepted = booleanAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("accepted", "accepted", this)
                }
            }
            endObject()

            // An object with no accepted key, such as {}, leaves the local null and throws
            // missingProperty.
            return UpdateDeviceOperatingSystemResult(
                    accepted
                            ?: throw Util.missingProperty("accepted", "accepted", reader)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UpdateDeviceOperatingSystemResult?) {
        // Null input throws; wrap the adapter with nullSafe to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accepted")
        booleanAdapter.toJson(writer, value.accepted)

        writer.endObject()
    }
}
