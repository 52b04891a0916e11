/*
 * Reads and writes Creative JSON with Moshi and treats every field as optional. fromJson walks the
 * object once, sends each recognised key by its options index to the adapter for that field's
 * type, and keeps the last value seen per key. It then builds the Creative from whatever it found;
 * absent keys stay null. toJson emits all eight keys in the same order, handing nested objects and
 * lists to adapters resolved from the shared Moshi instance at construction.
 */
package com.evtetec.dmp.sgai.model

import com.fentatia.paywall.redemption.Strings
import com.evtetec.dmp.sgai.util.RawJsonString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CreativeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Creative>()
{
    /**
     * Each name's position is the index matched in fromJson, so reordering this list means
     * renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "sub-class",
        "format",
        "dml",
        "assets",
        "video",
        "videos",
        "tracking-events"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )
    /**
     * dml is kept as a RawJsonString; Creative later reads its value to build an InteractiveAd.
     */
    private val nullableRawJsonStringAdapter: JsonAdapter<RawJsonString?> =
        moshi.adapter(
            RawJsonString::class.java,
            emptySet(), "dml")

    /**
     * The parameterized List types let Moshi find the element adapter, such as the CreativeAsset
     * one, for each list field.
     */
    private val nullableListOfCreativeAssetAdapter: JsonAdapter<List<CreativeAsset>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, CreativeAsset::class.java
            ),
            emptySet(), "assets"
        )

    private val nullableVideoAdapter: JsonAdapter<Video?> =
        moshi.adapter(
            Video::class.java,
            emptySet(), "video")

    private val nullableListOfVideoAdapter: JsonAdapter<List<Video>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, Video::class.java
            ),
            emptySet(), "videos"
        )

    private val nullableListOfTrackingAdapter: JsonAdapter<List<Tracking>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, Tracking::class.java
            ),
            emptySet(), "trackings"
        )

     override fun toString(): String
     {
         return Strings.buildString(30, "GeneratedJsonAdapter(Creative)")
     }

    /**
     * This never returns null in practice: an empty object {} yields a Creative with every field
     * null.
     */
    override fun fromJson(reader: JsonReader): Creative? {
        reader.beginObject()
        var id: String? = null
        var subClass: String? = null
        var format: String? = null
        var dml: RawJsonString? = null
        var assets: List<CreativeAsset>? = null
        var video: Video? = null
        var videos: List<Video>? = null
        var trackings: List<Tracking>? = null

        while (reader.hasNext())
        {
            // -1 marks an unrecognised key, whose name and value are skipped so parsing continues
            // at the next entry.
            when (reader.selectName(options))
            {
                -1 ->
                {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> subClass = nullableStringAdapter.fromJson(reader)
                2 -> format = nullableStringAdapter.fromJson(reader)
                3 -> dml = nullableRawJsonStringAdapter.fromJson(reader)
                4 -> assets = nullableListOfCreativeAssetAdapter.fromJson(reader)
                5 -> video = nullableVideoAdapter.fromJson(reader)
                6 -> videos = nullableListOfVideoAdapter.fromJson(reader)
                7 -> trackings = nullableListOfTrackingAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Creative(id, subClass, format, dml, assets, video, videos, trackings)
    }

    override fun toJson(writer: JsonWriter, value: Creative?)
    {
        // A null Creative is rejected instead of being written as JSON null.
        if (value == null)
        {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in options-table order, using the same names that fromJson accepts.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("sub-class")
        nullableStringAdapter.toJson(writer, value.subClass)
        writer.name("format")
        nullableStringAdapter.toJson(writer, value.format)
        writer.name("dml")
        nullableRawJsonStringAdapter.toJson(writer, value.dml)
        writer.name("assets")
        nullableListOfCreativeAssetAdapter.toJson(writer, value.assets)
        writer.name("video")
        nullableVideoAdapter.toJson(writer, value.video)
        writer.name("videos")
        nullableListOfVideoAdapter.toJson(writer, value.videos)
        writer.name("tracking-events")
        nullableListOfTrackingAdapter.toJson(writer, value.trackings)
        writer.endObject()
    }
}
