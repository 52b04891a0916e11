/*
 * Converts PlaybackRightsPayload to and from JSON. Each field is delegated to a per-type Moshi
 * adapter that is built once in the constructor. On read, keys are matched by their index in
 * options, and each value is held in a nullable local until the object ends. Required fields fail
 * on an explicit null or a missing key; tveAuth is optional.
 */
package com.evtetec.dmp.internal.sdk

import com.jalnovo.sdk.media.PlaybackRightsAiring
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class PlaybackRightsPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackRightsPayload>() {
    /**
     * The index of each name here must match the branch numbers 0 to 3 in fromJson.
     */
    private val options = JsonReader.Options.of("playbackId", "playbackRights", "airing", "tveAuth")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "playbackId")

    private val trackingAdapter = moshi.adapter<Tracking>(Tracking::class.java, emptySet(), "playbackRights")

    private val playbackRightsAiringAdapter = moshi.adapter<PlaybackRightsAiring>(PlaybackRightsAiring::class.java, emptySet(), "airing")

    /**
     * The nullable adapter lets tveAuth be read and written as JSON null without error.
     */
    private val nullableTveAuthAdapter = moshi.adapter<TveAuth?>(TveAuth::class.java, emptySet(), "tveAuth")

    /**
     * The capacity of 43 is exactly the length of the appended text: 20 + 1 + 21 + 1.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(PlaybackRightsPayload)") }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PlaybackRightsPayload {
        reader.beginObject()
        // The locals start as null, so a key that never appears can be detected after the loop.
        var playbackId: String? = null
        var playbackRights: Tracking? = null
        var airing: PlaybackRightsAiring? = null
        var tveAuth: TveAuth? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key returns -1, and both its name and its value are skipped, so
                    // extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for this required field throws at once. If the key is repeated,
                // the last value wins.
                0 -> playbackId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackId", "playbackId", reader)

                1 -> playbackRights =
                    trackingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackRights", "playbackRights", reader)

                2 -> airing =
                    playbackRightsAiringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("airing", "airing", reader)

                // An explicit null and an absent key both leave tveAuth null.
                3 -> tveAuth = nullableTveAuthAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing required key throws here. For example, an object with only playbackId fails on
        // playbackRights.
        return PlaybackRightsPayload(
            playbackId = playbackId ?: throw Util.missingProperty("playbackId", "playbackId", reader),
            playbackRights = playbackRights ?: throw Util.missingProperty("playbackRights", "playbackRights", reader),
            airing = airing ?: throw Util.missingProperty("airing", "airing", reader),
            tveAuth = tveAuth,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PlaybackRightsPayload?) {
        // Null payloads are rejected; callers must wrap this adapter with nullSafe to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playbackId")
        stringAdapter.toJson(writer, value_.playbackId)
        writer.name("playbackRights")
        trackingAdapter.toJson(writer, value_.playbackRights)
        writer.name("airing")
        playbackRightsAiringAdapter.toJson(writer, value_.airing)
        // The name is always written. When tveAuth is null, the writer's null-serialization
        // setting decides whether the pair appears.
        writer.name("tveAuth")
        nullableTveAuthAdapter.toJson(writer, value_.tveAuth)
        writer.endObject()
    }
}
