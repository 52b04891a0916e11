/*
 * Converts DeviceInfo to and from a JSON object whose only known key is platformId. The string
 * value is delegated to a nullable String adapter obtained from the Moshi instance.
 */
package com.jalnovo.sdk.internal.telemetry.dust.edge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "ClassName", "REDUNDANT_PROJECTION", "DEPRECATION")
class DeviceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("platformId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "platformId")

    override fun toString(): String = "GeneratedJsonAdapter(" + "DeviceInfo" + ")"

    override fun fromJson(reader: JsonReader): DeviceInfo {
        var platformId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 when the next key is platformId and -1 for any other key. A
            // missing or null platformId leaves the result null, and a repeated key keeps the last
            // value read.
            when (reader.selectName(options)) {
                0 -> platformId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeviceInfo(
            platformId = platformId
        )
    }

    override fun toJson(writer: JsonWriter, value: DeviceInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("platformId")
        // A null platformId is passed to the nullable adapter, so whether the key appears in the
        // output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.platformId)
        writer.endObject()
    }
}
