/*
 * Converts MultiVariantPlaylistFetchedEventData to and from a JSON object with Moshi. Each
 * property's value goes through an adapter obtained once from the supplied Moshi at construction.
 * fromJson matches keys against a fixed options table and gathers values in nullable locals. It
 * then checks that the three required properties arrived before calling the constructor, and
 * toJson writes the four keys in the same fixed order.
 */
package com.jalnovo.sdk.media

import com.jalnovo.sdk.internal.configuration.PlaylistType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MultiVariantPlaylistFetchedEventDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MultiVariantPlaylistFetchedEventData>() {
    /**
     * Key order matters: selectName returns a key's index in this list, so cases 0 to 3 in
     * fromJson must match it, and a key not in the list yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("playbackSessionId", "offline", "liveType", "serverRequest")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "playbackSessionId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "offline")

    private val playlistTypeAdapter: JsonAdapter<PlaylistType> =
        moshi.adapter(PlaylistType::class.java, emptySet(), "liveType")

    private val serverRequestAdapter: JsonAdapter<ServerRequest> =
        moshi.adapter(ServerRequest::class.java, emptySet(), "serverRequest")

    override fun toString(): String = "GeneratedJsonAdapter(MultiVariantPlaylistFetchedEventData)"

    override fun fromJson(reader: JsonReader): MultiVariantPlaylistFetchedEventData {
        reader.beginObject()
        var playbackSessionId: String? = null
        // Required properties are held as nullable so that a key absent from the input can be
        // detected after the loop; only playbackSessionId may legitimately stay null.
        var offline: Boolean? = null
        var liveType: PlaylistType? = null
        var serverRequest: ServerRequest? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    playbackSessionId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    offline = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for a required property fails here at once with
                    // unexpectedNull, while an absent key is caught after endObject.
                    offline ?: throw Util.unexpectedNull("offline", "offline", reader)
                }
                2 -> {
                    liveType = playlistTypeAdapter.fromJson(reader)
                    liveType ?: throw Util.unexpectedNull("liveType", "liveType", reader)
                }
                3 -> {
                    serverRequest = serverRequestAdapter.fromJson(reader)
                    serverRequest ?: throw Util.unexpectedNull("serverRequest", "serverRequest", reader)
                }
                -1 -> {
                    // Unknown keys are consumed together with their whole value and ignored; a
                    // repeated known key simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, input holding only playbackSessionId and offline passes this check but
        // fails on the next line at liveType with missingProperty.
        offline ?: throw Util.missingProperty("offline", "offline", reader)
        liveType ?: throw Util.missingProperty("liveType", "liveType", reader)
        serverRequest ?: throw Util.missingProperty("serverRequest", "serverRequest", reader)

        return MultiVariantPlaylistFetchedEventData(
            playbackSessionId = playbackSessionId,
            offline = offline,
            liveType = liveType,
            serverRequest = serverRequest
        )
    }

    override fun toJson(writer: JsonWriter, value_: MultiVariantPlaylistFetchedEventData?) {
        // Null cannot be written directly; callers wanting null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playbackSessionId")
        nullableStringAdapter.toJson(writer, value_.playbackSessionId)
        writer.name("offline")
        booleanAdapter.toJson(writer, value_.offline)
        writer.name("liveType")
        playlistTypeAdapter.toJson(writer, value_.liveType)
        writer.name("serverRequest")
        serverRequestAdapter.toJson(writer, value_.serverRequest)
        writer.endObject()
    }
}
