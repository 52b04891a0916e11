/*
 * Converts MediaXVideoAssetData to and from JSON, mapping average_bitrate and frame_rate onto
 * their camelCase properties and reading keys in any order. fromJson collects values into nullable
 * locals plus a bitmask that records whether mediaSegmentType was present. The mask decides
 * between calling the primary constructor and a reflectively found Kotlin default-arguments
 * constructor, which is cached in constructorRef. Unknown keys are skipped, while explicit nulls
 * and missing required keys throw. toJson writes all seven keys in a fixed order.
 */
package com.jalvivik.nve.player.mel.adapter

import com.jalvivik.androidmediaplugin.data.MediaSegmentType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaXVideoAssetDataJsonAdapter(moshi: Moshi) : JsonAdapter<MediaXVideoAssetData>() {

    // Cached synthetic constructor that applies the default for mediaSegmentType.
    @Volatile
    private var constructorRef: Constructor<MediaXVideoAssetData>? = null

    override fun toString(): String {
        val capacity = "GeneratedJsonAdapter(MediaXVideoAssetData)".length
        return buildString(capacity) { append("GeneratedJsonAdapter(MediaXVideoAssetData)") }
    }

    /**
     * The position of each name is the index that selectName returns for the when branches below,
     * so this order and those branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "codec", "range", "bitrate", "average_bitrate", "resolution",
        "frame_rate", "mediaSegmentType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "codec")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "bitrate")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "frameRate")

    private val mediaSegmentTypeAdapter: JsonAdapter<MediaSegmentType> = moshi.adapter(MediaSegmentType::class.java,
        emptySet(), "mediaSegmentType")

    /**
     * Required fields are checked only after the whole object is read, so key order does not
     * matter and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): MediaXVideoAssetData {
        // Bit 6 is cleared once mediaSegmentType has been read.
        var mask = -1
        var codec: String? = null
        var range: String? = null
        var bitrate: Long? = null
        var averageBitrate: Long? = null
        var resolution: String? = null
        var frameRate: Double? = null
        var mediaSegmentType: MediaSegmentType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> codec = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("codec", "codec", reader)
                1 -> range = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("range", "range", reader)
                2 -> bitrate = this.longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bitrate", "bitrate", reader)
                3 -> averageBitrate = this.longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("averageBitrate", "average_bitrate", reader)
                4 -> resolution = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("resolution", "resolution", reader)
                5 -> frameRate = this.doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("frameRate", "frame_rate", reader)
                // mediaSegmentType is the only parameter with a default, so it is the only one
                // that clears a mask bit; an explicit null still throws rather than falling back
                // to the default.
                6 -> {
                    mediaSegmentType = this.mediaSegmentTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mediaSegmentType", "mediaSegmentType", reader)
                    mask = mask and (1 shl 6).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals (1 shl 6).inv(), which is -65, only when mediaSegmentType was read, so
        // the primary constructor can take the value directly and the cast cannot fail.
        if (mask == (1 shl 6).inv()) {
            return MediaXVideoAssetData(
                codec = codec ?: throw Util.missingProperty("codec", "codec", reader),
                range = range ?: throw Util.missingProperty("range", "range", reader),
                bitrate = bitrate ?: throw Util.missingProperty("bitrate", "bitrate", reader),
                averageBitrate = averageBitrate ?: throw Util.missingProperty("averageBitrate", "average_bitrate", reader),
                resolution = resolution ?: throw Util.missingProperty("resolution", "resolution", reader),
                frameRate = frameRate ?: throw Util.missingProperty("frameRate", "frame_rate", reader),
                mediaSegmentType = mediaSegmentType as MediaSegmentType
            )
        }
        // The constructor's signature is the seven properties plus an Int mask and the
        // default-constructor marker; concurrent callers may each perform the lookup before one of
        // them stores the result.
        val localConstructor: Constructor<MediaXVideoAssetData> = this.constructorRef
            ?: MediaXVideoAssetData::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                String::class.java, Double::class.javaPrimitiveType, MediaSegmentType::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With mediaSegmentType absent the mask stays -1, so bit 6 is set and the Kotlin
        // default-arguments constructor ignores the passed null and uses MediaSegmentType.video;
        // the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            codec ?: throw Util.missingProperty("codec", "codec", reader),
            range ?: throw Util.missingProperty("range", "range", reader),
            bitrate ?: throw Util.missingProperty("bitrate", "bitrate", reader),
            averageBitrate ?: throw Util.missingProperty("averageBitrate", "average_bitrate", reader),
            resolution ?: throw Util.missingProperty("resolution", "resolution", reader),
            frameRate ?: throw Util.missingProperty("frameRate", "frame_rate", reader),
            mediaSegmentType,
            mask,
            null
        )
    }

    /**
     * mediaSegmentType is always written, even when it holds the default, so output read back by
     * fromJson takes the primary-constructor path.
     */
    override fun toJson(writer: JsonWriter, value: MediaXVideoAssetData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("codec")
        this.stringAdapter.toJson(writer, value.codec)
        writer.name("range")
        this.stringAdapter.toJson(writer, value.range)
        writer.name("bitrate")
        this.longAdapter.toJson(writer, value.bitrate)
        writer.name("average_bitrate")
        this.longAdapter.toJson(writer, value.averageBitrate)
        writer.name("resolution")
        this.stringAdapter.toJson(writer, value.resolution)
        writer.name("frame_rate")
        this.doubleAdapter.toJson(writer, value.frameRate)
        writer.name("mediaSegmentType")
        this.mediaSegmentTypeAdapter.toJson(writer, value.mediaSegmentType)
        writer.endObject()
    }
}
