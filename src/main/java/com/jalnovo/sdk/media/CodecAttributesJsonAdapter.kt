/*
 * Converts CodecAttributes to and from a JSON object with keys video and supportsMultiCodecMaster.
 * The Moshi instance passed in supplies a list adapter and a boxed Boolean adapter at
 * construction. fromJson fills two locals while reading keys, and toJson writes both keys in a
 * fixed order. Neither field is required, so a JSON object of {} parses to CodecAttributes(null,
 * null).
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CodecAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<CodecAttributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("video", "supportsMultiCodecMaster")
    /**
     * A parameterized type is needed here because a plain List class would lose the SupportedCodec
     * element type.
     */
    private val nullableListOfSupportedCodecAdapter: JsonAdapter<List<SupportedCodec>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SupportedCodec::class.java), emptySet(), "video")
    /**
     * javaObjectType requests the boxed Boolean, so a JSON null can come back as Kotlin null and
     * not as a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "supportsMultiCodecMultiVariantPlaylist")

    override fun toString(): String = "GeneratedJsonAdapter(CodecAttributes)"

    override fun fromJson(reader: JsonReader): CodecAttributes {
        reader.beginObject()
        var video: List<SupportedCodec>? = null
        var supportsMultiCodecMultiVariantPlaylist: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> video = nullableListOfSupportedCodecAdapter.fromJson(reader)
                1 -> supportsMultiCodecMultiVariantPlaylist = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No missing-property checks apply here, unlike the AudioRendition adapter, because both
        // constructor parameters accept null.
        return CodecAttributes(
            video = video,
            supportsMultiCodecMultiVariantPlaylist = supportsMultiCodecMultiVariantPlaylist
        )
    }

    override fun toJson(writer: JsonWriter, value_: CodecAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("video")
        nullableListOfSupportedCodecAdapter.toJson(writer, value_.video)
        // The wire name supportsMultiCodecMaster is written here, not the Kotlin property name.
        writer.name("supportsMultiCodecMaster")
        nullableBooleanAdapter.toJson(writer, value_.supportsMultiCodecMultiVariantPlaylist)
        writer.endObject()
    }
}
