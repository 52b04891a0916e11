/*
 * Converts PlaybackResumedEventData to and from JSON with the keys playbackSessionId and cause,
 * and keeps the data class default for cause when that key is missing. fromJson records in a bit
 * mask whether cause was read. It then calls either the ordinary constructor or a reflectively
 * found synthetic one that applies the defaults. toJson always writes both keys, nulls included.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlaybackResumedEventDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaybackResumedEventData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("playbackSessionId", "cause")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "playbackSessionId")

    private val nullablePlaybackResumedCauseAdapter: JsonAdapter<PlaybackResumedCause?> = moshi.adapter(PlaybackResumedCause::class.java, emptySet(), "cause")

    @Volatile
    private var constructorRef: Constructor<PlaybackResumedEventData>? = null

    override fun toString(): String {
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("PlaybackResumedEventData")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PlaybackResumedEventData {
        reader.beginObject()

        var playbackSessionId: String? = null
        var cause: PlaybackResumedCause? = null
        // All bits set means every defaulted parameter still needs its default; reading cause
        // clears bit 1 (value 2), which turns -1 into -3.
        var mask = -1
        while (reader.hasNext()) {
            val index = reader.selectName(this.options)
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        cause = this.nullablePlaybackResumedCauseAdapter.fromJson(reader)
                        mask = mask and -3
                    }
                } else {
                    playbackSessionId = this.nullableStringAdapter.fromJson(reader)
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }

        reader.endObject()
        // -3 means the cause key was read, even as JSON null: {"cause":null} yields a null cause,
        // while {} keeps the mask at -1 and reaches the synthetic constructor, which supplies
        // user.
        return if (mask == -3) {
            PlaybackResumedEventData(playbackSessionId, cause)
        } else {
            // "cause" was absent: use the synthetic constructor so its default value applies
            val constructor = constructorRef
                ?: PlaybackResumedEventData::class.java.getDeclaredConstructor(String::class.java, PlaybackResumedCause::class.java, java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // The arguments are the field values, then the mask telling which defaults to apply,
            // then a null marker argument.
            constructor.newInstance(*arrayOf<Any?>(playbackSessionId, cause, mask, null))
        }
    }

    override fun toJson(writer: JsonWriter, value_: PlaybackResumedEventData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playbackSessionId")
        this.nullableStringAdapter.toJson(writer, value_.playbackSessionId)
        writer.name("cause")
        this.nullablePlaybackResumedCauseAdapter.toJson(writer, value_.cause)
        writer.endObject()
    }
}
