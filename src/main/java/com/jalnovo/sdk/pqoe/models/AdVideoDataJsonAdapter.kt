/*
 * Reads and writes AdVideoData as a JSON object with six keys, all required. fromJson walks the
 * object's names, maps each name through options to an index, and hands the value to one of three
 * member adapters. These adapters are built once from the Moshi instance, and fields of the same
 * type share one. An explicit JSON null throws at once, unknown keys are skipped, and any key
 * still unset when the object ends throws before AdVideoData is built. toJson writes all six keys
 * in a fixed order and refuses a null value.
 */
package com.jalnovo.sdk.pqoe.models

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for AdVideoData class
 */
class AdVideoDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdVideoData>() {
    /**
     * The position of each name here is the index selectName returns, so the branches 0 to 5 in
     * fromJson must follow this order; adding or moving a name means changing those branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "playlistFrameRate",
            "playlistResolution",
            "playlistVideoCodec",
            "playlistVideoRange",
            "videoAverageBitrate",
            "videoBitrate"
        )

    /**
     * Looked up with the primitive double type, matching the non-null playlistFrameRate field.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "playlistFrameRate")

    /**
     * One String adapter serves playlistResolution, playlistVideoCodec and playlistVideoRange; the
     * name given here is only the first of those fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "playlistResolution")

    /**
     * Shared by videoAverageBitrate and videoBitrate, both read and written as primitive longs.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "videoAverageBitrate")

    override fun toString(): String = Strings.buildString(33, "GeneratedJsonAdapter(AdVideoData)")

    override fun fromJson(reader: JsonReader): AdVideoData {
        // Every local starts null, so after the loop null means the key never appeared; a key seen
        // twice keeps its last value.
        var playlistFrameRate: Double? = null
        var playlistResolution: String? = null
        var playlistVideoCodec: String? = null
        var playlistVideoRange: String? = null
        var videoAverageBitrate: Long? = null
        var videoBitrate: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a known name in options, or -1 for any other name.
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown name and then its value are both consumed, so extra keys in the
                    // payload are ignored rather than failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    playlistFrameRate = doubleAdapter.fromJson(reader)
                    // A key present with a JSON null value fails here with unexpectedNull, kept
                    // apart from a missing key, which is reported later by missingProperty.
                    if (playlistFrameRate == null) {
                        throw Util.unexpectedNull(
                            "playlistFrameRate",
                            "playlistFrameRate",
                            reader
                        )
                    }
                }
                1 -> {
                    playlistResolution = stringAdapter.fromJson(reader)
                    if (playlistResolution == null) {
                        throw Util.unexpectedNull(
                            "playlistResolution",
                            "playlistResolution",
                            reader
                        )
                    }
                }
                2 -> {
                    playlistVideoCodec = stringAdapter.fromJson(reader)
                    if (playlistVideoCodec == null) {
                        throw Util.unexpectedNull(
                            "playlistVideoCodec",
                            "playlistVideoCodec",
                            reader
                        )
                    }
                }
                3 -> {
                    playlistVideoRange = stringAdapter.fromJson(reader)
                    if (playlistVideoRange == null) {
                        throw Util.unexpectedNull(
                            "playlistVideoRange",
                            "playlistVideoRange",
                            reader
                        )
                    }
                }
                4 -> {
                    videoAverageBitrate = longAdapter.fromJson(reader)
                    if (videoAverageBitrate == null) {
                        throw Util.unexpectedNull(
                            "videoAverageBitrate",
                            "videoAverageBitrate",
                            reader
                        )
                    }
                }
                5 -> {
                    videoBitrate = longAdapter.fromJson(reader)
                    if (videoBitrate == null) {
                        throw Util.unexpectedNull(
                            "videoBitrate",
                            "videoBitrate",
                            reader
                        )
                    }
                }
            }
        }
        // The whole object is consumed before required keys are checked, so for
        // {"playlistFrameRate":30.0} the read finishes and the first missing key in argument
        // order, playlistResolution, is the one reported.
        reader.endObject()
        return AdVideoData(
            playlistFrameRate=playlistFrameRate ?: throw Util.missingProperty(
                "playlistFrameRate",
                "playlistFrameRate",
                reader
            ),
            playlistResolution=playlistResolution ?: throw Util.missingProperty(
                "playlistResolution",
                "playlistResolution",
                reader
            ),
            playlistVideoCodec=playlistVideoCodec ?: throw Util.missingProperty(
                "playlistVideoCodec",
                "playlistVideoCodec",
                reader
            ),
            playlistVideoRange=playlistVideoRange ?: throw Util.missingProperty(
                "playlistVideoRange",
                "playlistVideoRange",
                reader
            ),
            videoAverageBitrate=videoAverageBitrate ?: throw Util.missingProperty(
                "videoAverageBitrate",
                "videoAverageBitrate",
                reader
            ),
            videoBitrate=videoBitrate ?: throw Util.missingProperty(
                "videoBitrate",
                "videoBitrate",
                reader
            )
        )
    }

    /**
     * A null value is not written as JSON null but throws; callers that may pass null need the
     * nullSafe() wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: AdVideoData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order whatever order they were read in, and all six
        // always appear because every field is non-null.
        writer.beginObject()
        writer.name("playlistFrameRate")
        doubleAdapter.toJson(writer, value_.playlistFrameRate)
        writer.name("playlistResolution")
        stringAdapter.toJson(writer, value_.playlistResolution)
        writer.name("playlistVideoCodec")
        stringAdapter.toJson(writer, value_.playlistVideoCodec)
        writer.name("playlistVideoRange")
        stringAdapter.toJson(writer, value_.playlistVideoRange)
        writer.name("videoAverageBitrate")
        longAdapter.toJson(writer, value_.videoAverageBitrate)
        writer.name("videoBitrate")
        longAdapter.toJson(writer, value_.videoBitrate)
        writer.endObject()
    }
}
