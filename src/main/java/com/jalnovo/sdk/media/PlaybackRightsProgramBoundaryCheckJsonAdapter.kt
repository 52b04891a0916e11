/*
 * Converts PlaybackRightsProgramBoundaryCheck objects to and from JSON objects with the keys
 * airing, playbackRights and playbackId. airing and playbackRights are nested objects, so this
 * adapter only walks the outer object and hands each nested value to the adapter that moshi
 * supplies for its type. playbackId is a plain string. fromJson requires all three keys with
 * non-null values and builds the result only after endObject. toJson writes the three keys in a
 * fixed order. These nested adapters are fetched once in the constructor, so moshi must be able to
 * supply them when this adapter is created.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaybackRightsProgramBoundaryCheckJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaybackRightsProgramBoundaryCheck>() {
    /**
     * Branch numbers in fromJson follow this list: airing is 0, playbackRights is 1 and playbackId
     * is 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("airing",
            "playbackRights", "playbackId")

    /**
     * Each call to fromJson on this adapter consumes the whole nested airing object, leaving the
     * reader on the next outer key.
     */
    private val playbackRightsAiringAdapter: JsonAdapter<PlaybackRightsAiring>
            = moshi.adapter(PlaybackRightsAiring::class.java, emptySet(),
        "airing")

    private val playbackRightsCheckAdapter: JsonAdapter<PlaybackRightsCheck>
            = moshi.adapter(PlaybackRightsCheck::class.java, emptySet(),
        "playbackRights")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "playbackId")

    /**
     * Capacity 56 is the length of GeneratedJsonAdapter(PlaybackRightsProgramBoundaryCheck): 21
     * prefix characters, 34 for the name and one parenthesis.
     */
    override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(").append("PlaybackRightsProgramBoundaryCheck")
            append(')')
        }

    override fun fromJson(reader: JsonReader): PlaybackRightsProgramBoundaryCheck {
        var airing: PlaybackRightsAiring? = null
        var playbackRights: PlaybackRightsCheck? = null
        var playbackId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys can come in any order; a duplicate key is read again and overwrites the earlier
            // value, and unknown keys are skipped.
            when(reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    airing = playbackRightsAiringAdapter.fromJson(reader)
                    // A nested adapter that returns null for a JSON null is rejected here, naming
                    // airing as both the property and the JSON key.
                    if (airing == null) {
                        throw Util.unexpectedNull("airing", "airing",
                            reader)
                    }
                }
                1 -> {
                    playbackRights = playbackRightsCheckAdapter.fromJson(reader)
                    if (playbackRights == null) {
                        throw Util.unexpectedNull("playbackRights", "playbackRights",
                            reader)
                    }
                }
                2 -> {
                    playbackId = stringAdapter.fromJson(reader)
                    if (playbackId == null) {
                        throw Util.unexpectedNull("playbackId", "playbackId",
                            reader)
                    }
                }
            }
        }
        reader.endObject()
        var result: PlaybackRightsProgramBoundaryCheck
        // Absence is checked in the order airing, playbackRights, playbackId, so only the first
        // missing key is reported.
        if (airing == null) {
            throw Util.missingProperty("airing", "airing", reader)
        }
        else if (playbackRights == null) {
            throw Util.missingProperty("playbackRights", "playbackRights", reader)
        }
        else if (playbackId == null) {
            throw Util.missingProperty("playbackId", "playbackId", reader)
        } else {
            // Every argument is already known to be non-null here, so the nullable locals are
            // passed straight to the non-null constructor.
            result = PlaybackRightsProgramBoundaryCheck(
                    airing = airing, playbackRights = playbackRights,
                    playbackId = playbackId
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: PlaybackRightsProgramBoundaryCheck?) {
        // Refuses a null object instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes airing, playbackRights and playbackId in that order, each through the same
        // adapter fromJson used for that key.
        writer.beginObject()
        writer.name("airing")
        value_.airing.let {
            playbackRightsAiringAdapter.toJson(writer, it)
        }
        writer.name("playbackRights")
        value_.playbackRights.let {
            playbackRightsCheckAdapter.toJson(writer, it)
        }
        writer.name("playbackId")
        value_.playbackId.let {
            stringAdapter.toJson(writer, it)
        }
        writer.endObject()
    }

}
