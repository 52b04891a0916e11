/*
 * Reads and writes PlaybackSecurity as a JSON object with one key. fromJson keeps the
 * drmEndpointKey value if it is present and skips any other key before building the object. toJson
 * writes the key back.
 */
package com.jalnovo.sdk.internal.media

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "REDUNDANT_PROJECTION")
public class PlaybackSecurityJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<PlaybackSecurity>() {
    /**
     * selectName returns 0 for drmEndpointKey and -1 for any other name.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("drmEndpointKey")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
        moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "drmEndpointKey")

    public override fun toString(): kotlin.String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PlaybackSecurity").append(')')
    }

    public override fun fromJson(reader: com.squareup.moshi.JsonReader): PlaybackSecurity {
        var drmEndpointKey: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws here, while an absent key takes the default below.
                0 -> drmEndpointKey = stringAdapter.fromJson(reader) ?:
                        throw com.squareup.moshi.internal.Util.unexpectedNull("drmEndpointKey",
                            "drmEndpointKey", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the loop aligned on names, so endObject
                    // finds the object closed.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key falls back to the constructor's default, so {} gives an empty drmEndpointKey.
        return PlaybackSecurity(
            drmEndpointKey = drmEndpointKey ?: ""
        )
    }

    /**
     * Always writes the key, so an object read from {} is written back with drmEndpointKey present
     * and holding its default.
     */
    public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: PlaybackSecurity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("drmEndpointKey")
        stringAdapter.toJson(writer, value_.drmEndpointKey)
        writer.endObject()
    }
}
