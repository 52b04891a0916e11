/*
 * Converts `MediaPlaybackSelectionPayload` to and from JSON with Moshi. The constructor asks Moshi
 * for one delegate adapter per property type. `fromJson` matches each key against a fixed name
 * table and enforces that `playbackId` and `playback` are present and non-null. `toJson` writes
 * all five names in a fixed order. The key strings in `options`, the indexes in `fromJson` and the
 * names in `toJson` must stay in step with each other.
 */
package com.jalnovo.sdk.media

import com.jalnovo.sdk.internal.media.InsertionPointVisualElementType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MediaPlaybackSelectionPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaPlaybackSelectionPayload>() {
    /**
     * The position of each name is the index `selectName` returns: 0 is `playbackId` and 4 is
     * `allowedInsertionVisuals`. Reordering this list means changing the `when` branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "playbackId",
            "playback",
            "allowedCreatives",
            "tveAuth",
            "allowedInsertionVisuals",
        )
    /**
     * The trailing string names the property this adapter is requested for.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "playbackId",
        )
    private val playbackSelectionPropertiesAdapter: JsonAdapter<PlaybackSelectionProperties> =
        moshi.adapter<PlaybackSelectionProperties>(
            PlaybackSelectionProperties::class.java,
            emptySet(),
            "playback",
        )
    /**
     * Kotlin `List` maps to `java.util.List`, so the adapter looked up for `MutableList` also
     * serves read-only `List<String>` properties.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java,
            ),
            emptySet(),
            "allowedCreatives",
        )
    private val nullableTveAuthAdapter: JsonAdapter<TveAuth?> =
        moshi.adapter<TveAuth?>(
            TveAuth::class.java,
            emptySet(),
            "tveAuth",
        )
    private val nullableListOfInsertionPointVisualElementTypeAdapter: JsonAdapter<List<InsertionPointVisualElementType>?> =
        moshi.adapter<List<InsertionPointVisualElementType>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                InsertionPointVisualElementType::class.java,
            ),
            emptySet(),
            "allowedInsertionVisuals",
        )

    /**
     * The builder capacity of 51 equals the length of the text that is appended.
     */
    override fun toString(): String {
        return buildString(51) {
            append("GeneratedJsonAdapter(MediaPlaybackSelectionPayload)")
        }
    }

    /**
     * The locals start as null so that a missing key can be detected after the loop. If a key
     * appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): MediaPlaybackSelectionPayload {
        var playbackId: String? = null
        var playback: PlaybackSelectionProperties? = null
        var allowedCreatives: List<String>? = null
        var tveAuth: TveAuth? = null
        var allowedInsertionVisuals: List<InsertionPointVisualElementType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once with `unexpectedNull`.
                // An absent key fails only after the object ends, with `missingProperty`.
                0 -> {
                    playbackId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "playbackId",
                                "playbackId",
                                reader,
                            )
                }

                1 -> {
                    playback =
                        playbackSelectionPropertiesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "playback",
                                "playback",
                                reader,
                            )
                }

                // For the three optional fields, a JSON null and an absent key both produce null.
                2 -> {
                    allowedCreatives = nullableListOfStringAdapter.fromJson(reader)
                }

                3 -> {
                    tveAuth = nullableTveAuthAdapter.fromJson(reader)
                }

                4 -> {
                    allowedInsertionVisuals =
                        nullableListOfInsertionPointVisualElementTypeAdapter
                            .fromJson(reader)
                }

                -1 -> {
                    // An unknown key gives -1. Skipping both its name and its value discards the
                    // pair, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required-field checks, so a missing property is reported
        // only after the whole object has been read.
        reader.endObject()
        return MediaPlaybackSelectionPayload(
            playbackId =
                playbackId ?: throw Util.missingProperty(
                    "playbackId",
                    "playbackId",
                    reader,
                ),
            playback =
                playback ?: throw Util.missingProperty(
                    "playback",
                    "playback",
                    reader,
                ),
            allowedCreatives = allowedCreatives,
            tveAuth = tveAuth,
            allowedInsertionVisuals = allowedInsertionVisuals,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MediaPlaybackSelectionPayload?,
    ) {
        // A null payload is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The nullable fields are written unconditionally. Whether a null value appears as `null`
        // or its name is dropped depends on the writer's `serializeNulls` setting.
        writer.beginObject()
        writer.name("playbackId")
        stringAdapter.toJson(
            writer,
            value_.playbackId,
        )
        writer.name("playback")
        playbackSelectionPropertiesAdapter.toJson(
            writer,
            value_.playback,
        )
        writer.name("allowedCreatives")
        nullableListOfStringAdapter.toJson(
            writer,
            value_.allowedCreatives,
        )
        writer.name("tveAuth")
        nullableTveAuthAdapter.toJson(
            writer,
            value_.tveAuth,
        )
        writer.name("allowedInsertionVisuals")
        nullableListOfInsertionPointVisualElementTypeAdapter.toJson(
            writer,
            value_.allowedInsertionVisuals,
        )
        writer.endObject()
    }
}
