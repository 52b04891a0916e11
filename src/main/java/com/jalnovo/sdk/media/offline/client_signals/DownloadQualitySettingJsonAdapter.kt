/*
 * Converts DownloadQualitySetting to and from a JSON object with four optional keys. fromJson
 * matches each key against options and reads it with the shared Int or VideoQuality adapter. It
 * skips unknown keys and then builds the setting from whatever it found. toJson writes all four
 * keys in the same order. Every field is nullable, so an empty object {} reads as a setting with
 * all four values null.
 */
package com.jalnovo.sdk.media.offline.client_signals

import com.jalnovo.sdk.media.offline.VideoQuality
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DownloadQualitySettingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DownloadQualitySetting>() {
    /**
     * The index order here is the contract with the when branches in fromJson: bitrate is 0
     * through videoQuality at 3. Reordering these names means reordering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bitrate",
            "videoHeight",
            "videoWidth",
            "videoQuality")

    /**
     * Built on the boxed Integer type so a JSON null decodes to null instead of failing; one
     * instance serves bitrate, videoHeight and videoWidth.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "bitrate")

    private val nullableVideoQualityAdapter: JsonAdapter<VideoQuality?> =
            moshi.adapter(VideoQuality::class.java, emptySet(), "videoQuality")

    /**
     * Capacity 44 is the exact length of GeneratedJsonAdapter(DownloadQualitySetting): 21 + 22 + 1
     * characters.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("DownloadQualitySetting").append(')')
        }

    override fun fromJson(reader: JsonReader): DownloadQualitySetting {
        var bitrate: Int? = null
        var videoHeight: Int? = null
        var videoWidth: Int? = null
        var videoQuality: VideoQuality? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    bitrate = this.nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    videoHeight = this.nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    videoWidth = this.nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    videoQuality = this.nullableVideoQualityAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so it must be skipped before its
                    // value. A repeated known key simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DownloadQualitySetting(
            bitrate = bitrate,
            videoHeight = videoHeight,
            videoWidth = videoWidth,
            videoQuality = videoQuality
        )
    }

    override fun toJson(writer: JsonWriter, value_: DownloadQualitySetting?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bitrate")
        this.nullableIntAdapter.toJson(writer, value_.bitrate)
        writer.name("videoHeight")
        this.nullableIntAdapter.toJson(writer, value_.videoHeight)
        writer.name("videoWidth")
        this.nullableIntAdapter.toJson(writer, value_.videoWidth)
        writer.name("videoQuality")
        this.nullableVideoQualityAdapter.toJson(writer, value_.videoQuality)
        writer.endObject()
    }
}
