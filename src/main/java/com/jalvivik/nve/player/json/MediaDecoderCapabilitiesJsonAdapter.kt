/*
 * Converts MediaDecoderCapabilities to and from a JSON object with nine snake_case keys, handing
 * each property to its own Moshi delegate adapter. All delegates are fetched from the given Moshi
 * once, at construction, and reused on every call. fromJson reads the object in a single pass,
 * keeping each decoded value in a local and clearing one bit of a mask per key. The mask then
 * picks either the primary constructor or a reflectively found defaults constructor, which is
 * cached after first use. toJson writes all nine keys in a fixed order through the same delegates.
 */
package com.jalvivik.nve.player.json

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class MediaDecoderCapabilitiesJsonAdapter(moshi: Moshi) :
    JsonAdapter<MediaDecoderCapabilities>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so the when
     * branches must follow this order. For example, "drm" is index 6 and clears bit 6 of the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("audio_codecs", "profile", "level", "dynamic_range", "video_output_resolution", "video_output_rate", "drm", "encryption", "hdcp_level")

    /**
     * Each list type is built on MutableList::class.java, which is java.util.List at runtime. The
     * last argument is only the property name that Moshi puts in error messages.
     */
    private val listOfAudioCodecsAdapter: JsonAdapter<List<AudioCodecs>> =
        moshi.adapter<List<AudioCodecs>>(Types.newParameterizedType(MutableList::class.java, AudioCodecs::class.java), emptySet(), "audioCodecs")

    private val listOfVideoProfileAdapter: JsonAdapter<List<VideoProfile>> =
        moshi.adapter<List<VideoProfile>>(Types.newParameterizedType(MutableList::class.java, VideoProfile::class.java), emptySet(), "profile")

    private val videoLevelAdapter: JsonAdapter<VideoLevel> =
        moshi.adapter<VideoLevel>(VideoLevel::class.java, emptySet(), "level")

    private val listOfVideoDynamicRangeAdapter: JsonAdapter<List<VideoDynamicRange>> =
        moshi.adapter<List<VideoDynamicRange>>(Types.newParameterizedType(MutableList::class.java, VideoDynamicRange::class.java), emptySet(), "dynamicRange")

    private val listOfVideoOutputResolutionAdapter: JsonAdapter<List<VideoOutputResolution>> =
        moshi.adapter<List<VideoOutputResolution>>(Types.newParameterizedType(MutableList::class.java, VideoOutputResolution::class.java), emptySet(), "videoOutputResolution")

    private val listOfVideoOutputRateAdapter: JsonAdapter<List<VideoOutputRate>> =
        moshi.adapter<List<VideoOutputRate>>(Types.newParameterizedType(MutableList::class.java, VideoOutputRate::class.java), emptySet(), "videoOutputRate")

    private val drmTypeAdapter: JsonAdapter<DrmType> =
        moshi.adapter<DrmType>(DrmType::class.java, emptySet(), "drm")

    private val listOfMediaEncryptionAdapter: JsonAdapter<List<MediaEncryption>> =
        moshi.adapter<List<MediaEncryption>>(Types.newParameterizedType(MutableList::class.java, MediaEncryption::class.java), emptySet(), "encryption")

    private val hdcpLevelAdapter: JsonAdapter<HdcpLevel> =
        moshi.adapter<HdcpLevel>(HdcpLevel::class.java, emptySet(), "hdcpLevel")

    /**
     * Filled lazily by the first fromJson call that lacks a key, then reused. Two threads racing
     * on that first call may each look the constructor up before one of them stores it.
     */
    @Volatile
    private var constructorRef: Constructor<MediaDecoderCapabilities>? = null

    override fun toString(): String = StringBuilderHelper.appendWithCapacity(46, "GeneratedJsonAdapter(MediaDecoderCapabilities)", "toString(...)")

    /**
     * Starts every property as null and the mask as -1, so all 32 bits are set before any key is
     * read.
     */
    override fun fromJson(reader: JsonReader): MediaDecoderCapabilities {
        var listOfAudioCodecsValue: List<AudioCodecs>? = null
        var listOfVideoProfileValue: List<VideoProfile>? = null
        var videoLevelValue: VideoLevel? = null
        var listOfVideoDynamicRangeValue: List<VideoDynamicRange>? = null
        var listOfVideoOutputResolutionValue: List<VideoOutputResolution>? = null
        var listOfVideoOutputRateValue: List<VideoOutputRate>? = null
        var drmTypeValue: DrmType? = null
        var listOfMediaEncryptionValue: List<MediaEncryption>? = null
        var hdcpLevelValue: HdcpLevel? = null
        // Each cleared bit marks a property that was read from the JSON
        var mask0 = -1

        reader.beginObject()
        // A key that appears twice overwrites the earlier value. Its bit is simply cleared again,
        // so duplicates do not change the constructor choice.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key and its whole value, including any nested object, are
                    // skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    listOfAudioCodecsValue = listOfAudioCodecsAdapter.fromJson(reader)
                    // A JSON null is an error here, not a request for the default. Only a key that
                    // is absent entirely falls back to a default value.
                    if (listOfAudioCodecsValue == null) {
                        throw Util.unexpectedNull("audioCodecs", "audio_codecs", reader)
                    }
                    // 0xfffffffe.toInt() has only bit 0 clear, so this AND marks audio_codecs as
                    // read. The later branches clear bits 1 through 8 in the same way.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    listOfVideoProfileValue = listOfVideoProfileAdapter.fromJson(reader)
                    if (listOfVideoProfileValue == null) {
                        throw Util.unexpectedNull("profile", "profile", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    videoLevelValue = videoLevelAdapter.fromJson(reader)
                    if (videoLevelValue == null) {
                        throw Util.unexpectedNull("level", "level", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    listOfVideoDynamicRangeValue = listOfVideoDynamicRangeAdapter.fromJson(reader)
                    if (listOfVideoDynamicRangeValue == null) {
                        throw Util.unexpectedNull("dynamicRange", "dynamic_range", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    listOfVideoOutputResolutionValue = listOfVideoOutputResolutionAdapter.fromJson(reader)
                    if (listOfVideoOutputResolutionValue == null) {
                        throw Util.unexpectedNull("videoOutputResolution", "video_output_resolution", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    listOfVideoOutputRateValue = listOfVideoOutputRateAdapter.fromJson(reader)
                    if (listOfVideoOutputRateValue == null) {
                        throw Util.unexpectedNull("videoOutputRate", "video_output_rate", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    drmTypeValue = drmTypeAdapter.fromJson(reader)
                    if (drmTypeValue == null) {
                        throw Util.unexpectedNull("drm", "drm", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    listOfMediaEncryptionValue = listOfMediaEncryptionAdapter.fromJson(reader)
                    if (listOfMediaEncryptionValue == null) {
                        throw Util.unexpectedNull("encryption", "encryption", reader)
                    }
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    hdcpLevelValue = hdcpLevelAdapter.fromJson(reader)
                    if (hdcpLevelValue == null) {
                        throw Util.unexpectedNull("hdcpLevel", "hdcp_level", reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        // Fails if the reader is not at the end of this object, so the reader is left just after
        // the closing brace.
        reader.endObject()

        // All properties present: use the primary constructor, otherwise the defaults constructor
        return if (mask0 == 0xfffffe00.toInt()) {
            // Reached only when bits 0 through 8 are all clear. Every local then passed its null
            // check, so these casts cannot fail.
            MediaDecoderCapabilities(
                audioCodecs = listOfAudioCodecsValue as List<AudioCodecs>,
                profile = listOfVideoProfileValue as List<VideoProfile>,
                level = videoLevelValue as VideoLevel,
                dynamicRange = listOfVideoDynamicRangeValue as List<VideoDynamicRange>,
                videoOutputResolution = listOfVideoOutputResolutionValue as List<VideoOutputResolution>,
                videoOutputRate = listOfVideoOutputRateValue as List<VideoOutputRate>,
                drm = drmTypeValue as DrmType,
                encryption = listOfMediaEncryptionValue as List<MediaEncryption>,
                hdcpLevel = hdcpLevelValue as HdcpLevel
            )
        } else {
            // Kotlin's synthetic defaults constructor takes the nine properties, an int mask and a
            // marker argument. A bit that is still set tells it to use that parameter's default
            // value.
            val localConstructor: Constructor<MediaDecoderCapabilities> =
                constructorRef
                    ?: MediaDecoderCapabilities::class.java.getDeclaredConstructor(
                        MutableList::class.java, // audioCodecs
                        MutableList::class.java, // profile
                        VideoLevel::class.java, // level
                        MutableList::class.java, // dynamicRange
                        MutableList::class.java, // videoOutputResolution
                        MutableList::class.java, // videoOutputRate
                        DrmType::class.java, // drm
                        MutableList::class.java, // encryption
                        HdcpLevel::class.java, // hdcpLevel
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // Example: if only audio_codecs and level were read, the mask is -1 with bits 0 and 2
            // cleared, which is 0xfffffffa. The other seven parameters arrive as null and are
            // replaced by their defaults. The final null fills the marker slot.
            localConstructor.newInstance(
                listOfAudioCodecsValue,
                listOfVideoProfileValue,
                videoLevelValue,
                listOfVideoDynamicRangeValue,
                listOfVideoOutputResolutionValue,
                listOfVideoOutputRateValue,
                drmTypeValue,
                listOfMediaEncryptionValue,
                hdcpLevelValue,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is rejected instead of being written as JSON null. Wrapping the adapter with
     * nullSafe() handles null before this method is called.
     */
    override fun toJson(writer: JsonWriter, value_: MediaDecoderCapabilities?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is always written, even when its value equals the default, so the output
        // repeats the fixed key order used by the options list.
        writer.beginObject()
        writer.name("audio_codecs")
        listOfAudioCodecsAdapter.toJson(writer, value_.audioCodecs)
        writer.name("profile")
        listOfVideoProfileAdapter.toJson(writer, value_.profile)
        writer.name("level")
        videoLevelAdapter.toJson(writer, value_.level)
        writer.name("dynamic_range")
        listOfVideoDynamicRangeAdapter.toJson(writer, value_.dynamicRange)
        writer.name("video_output_resolution")
        listOfVideoOutputResolutionAdapter.toJson(writer, value_.videoOutputResolution)
        writer.name("video_output_rate")
        listOfVideoOutputRateAdapter.toJson(writer, value_.videoOutputRate)
        writer.name("drm")
        drmTypeAdapter.toJson(writer, value_.drm)
        writer.name("encryption")
        listOfMediaEncryptionAdapter.toJson(writer, value_.encryption)
        writer.name("hdcp_level")
        hdcpLevelAdapter.toJson(writer, value_.hdcpLevel)
        writer.endObject()
    }
}
