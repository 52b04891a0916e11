/*
 * Reads and writes a MediaXInterstitialLivePayload as a JSON object with the keys
 * interstitial_type, break_index and content_type. fromJson walks the object once and matches each
 * key to its position in options. It hands each value to the delegate adapter for that field's
 * type. It builds the payload only after the object closes, so all three keys must have appeared.
 * toJson writes the three keys in a fixed order through the same delegates.
 */
package com.jalvivik.nve.player.mel.adapter

import com.jalvivik.androidmediaplugin.data.BreakContentType2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
internal class MediaXInterstitialLivePayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaXInterstitialLivePayload>() {

    /**
     * selectName returns the position of a matched key here: 0 for interstitial_type, 1 for
     * break_index and 2 for content_type. Reordering these strings means renumbering the branches
     * in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("interstitial_type", "break_index", "content_type")

    private val mediaXLiveInterstitialTypeAdapter:
            JsonAdapter<MediaXLiveInterstitialType> =
        moshi
            .adapter(
                MediaXLiveInterstitialType::class.java,
                emptySet<Annotation>(),
                "interstitialType",
            )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet<Annotation>(), "breakIndex")

    private val contentTypeAdapter: JsonAdapter<BreakContentType2> =
        moshi.adapter(BreakContentType2::class.java, emptySet<Annotation>(), "contentType")

    /**
     * The capacity of 51 is the exact length of the result: 21 characters for the prefix, 29 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("MediaXInterstitialLivePayload").append(')')
    }

    override fun fromJson(reader: JsonReader): MediaXInterstitialLivePayload {
        var interstitialType: MediaXLiveInterstitialType? = null
        var breakIndex: Int? = null
        var contentType: BreakContentType2? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one. An explicit JSON
        // null for a known key throws at once rather than counting as absent.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    interstitialType =
                        mediaXLiveInterstitialTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "interstitialType",
                                "interstitial_type",
                                reader,
                            )
                }

                1 -> {
                    breakIndex =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("breakIndex", "break_index", reader)
                }

                2 -> {
                    contentType =
                        contentTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("contentType", "content_type", reader)
                }

                -1 -> {
                    // selectName consumes no name when nothing matches, so the unknown name and
                    // then its value are skipped here before the loop reads the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after endObject, and the first absent one in
        // constructor order is reported; for example, {"break_index":2} fails on
        // interstitial_type.
        @Suppress("ComplexCondition")
        return MediaXInterstitialLivePayload(
            interstitialType ?: throw Util.missingProperty(
                "interstitialType",
                "interstitial_type",
                reader,
            ),
            breakIndex ?: throw Util.missingProperty("breakIndex", "break_index", reader),
            contentType ?: throw Util.missingProperty("contentType", "content_type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MediaXInterstitialLivePayload?) {
        // Only a non-null payload can be written; a nullable slot needs the adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interstitial_type")
        mediaXLiveInterstitialTypeAdapter.toJson(writer, value_.interstitialType)
        writer.name("break_index")
        intAdapter.toJson(writer, value_.breakIndex)
        writer.name("content_type")
        contentTypeAdapter.toJson(writer, value_.contentType)
        writer.endObject()
    }
}
