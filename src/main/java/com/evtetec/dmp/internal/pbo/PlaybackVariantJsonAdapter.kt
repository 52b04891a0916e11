package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PlaybackVariantJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackVariant>() {
    private val options: JsonReader.Options = JsonReader.Options.of("audioChannels", "audioCodec",
            "audioType", "bandwidth", "maxAudioRenditionBytes", "maxSubtitleRenditionBytes",
            "resolution", "videoBytes", "videoCodec", "videoRange")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "audioChannels")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "audioCodec")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.java, emptySet(), "bandwidth")

    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "maxAudioRenditionBytes")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "resolution")

    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PlaybackVariant").append(')')
    }

    public override fun fromJson(reader: JsonReader): PlaybackVariant {
        var audioChannels: Int? = null
        var audioCodec: String? = null
        var audioType: String? = null
        var bandwidth: Long? = null
        var maxAudioRenditionBytes: Long? = null
        var maxSubtitleRenditionBytes: Long? = null
        var resolution: String? = null
        var videoBytes: Long? = null
        var videoCodec: String? = null
        var videoRange: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> audioChannels = nullableIntAdapter.fromJson(reader)
                1 -> audioCodec = nullableStringAdapter.fromJson(reader)
                2 -> audioType = nullableStringAdapter.fromJson(reader)
                3 -> bandwidth = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bandwidth", "bandwidth", reader)
                4 -> maxAudioRenditionBytes = nullableLongAdapter.fromJson(reader)
                5 -> maxSubtitleRenditionBytes = nullableLongAdapter.fromJson(reader)
                6 -> resolution = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("resolution", "resolution", reader)
                7 -> videoBytes = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("videoBytes", "videoBytes", reader)
                8 -> videoCodec = nullableStringAdapter.fromJson(reader)
                9 -> videoRange = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlaybackVariant(
                audioChannels = audioChannels,
                audioCodec = audioCodec,
                audioType = audioType,
                bandwidth = bandwidth ?: throw Util.missingProperty("bandwidth", "bandwidth", reader),
                maxAudioRenditionBytes = maxAudioRenditionBytes,
                maxSubtitleRenditionBytes = maxSubtitleRenditionBytes,
                resolution = resolution ?: throw Util.missingProperty("resolution", "resolution", reader),
                videoBytes = videoBytes ?: throw Util.missingProperty("videoBytes", "videoBytes", reader),
                videoCodec = videoCodec,
                videoRange = videoRange
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PlaybackVariant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("audioChannels")
        nullableIntAdapter.toJson(writer, value_.audioChannels)
        writer.name("audioCodec")
        nullableStringAdapter.toJson(writer, value_.audioCodec)
        writer.name("audioType")
        nullableStringAdapter.toJson(writer, value_.audioType)
        writer.name("bandwidth")
        longAdapter.toJson(writer, value_.bandwidth)
        writer.name("maxAudioRenditionBytes")
        nullableLongAdapter.toJson(writer, value_.maxAudioRenditionBytes)
        writer.name("maxSubtitleRenditionBytes")
        nullableLongAdapter.toJson(writer, value_.maxSubtitleRenditionBytes)
        writer.name("resolution")
        stringAdapter.toJson(writer, value_.resolution)
        writer.name("videoBytes")
        longAdapter.toJson(writer, value_.videoBytes)
        writer.name("videoCodec")
        nullableStringAdapter.toJson(writer, value_.videoCodec)
        writer.name("videoRange")
        nullableStringAdapter.toJson(writer, value_.videoRange)
        writer.endObject()
    }
}
