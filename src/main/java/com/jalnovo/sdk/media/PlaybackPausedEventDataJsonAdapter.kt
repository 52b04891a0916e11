/*
 * Reads and writes PlaybackPausedEventData as a JSON object with the keys playbackSessionId and
 * cause, using Moshi adapters obtained once at construction. fromJson records in a bit mask
 * whether cause appeared. If it did, the two-argument constructor is called directly. If it did
 * not, Kotlin's synthetic default-arguments constructor is called through reflection and cached in
 * constructorRef.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlaybackPausedEventDataJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackPausedEventData>() {

    /**
     * The order of names here sets what selectName returns: 0 for playbackSessionId and 1 for
     * cause.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playbackSessionId", "cause")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            /* annotations */emptySet(),
            "playbackSessionId"
        )

    private val nullablePlaybackPauseCauseAdapter: JsonAdapter<PlaybackPauseCause?> =
        moshi.adapter(
            PlaybackPauseCause::class.java,
            /* annotations */emptySet(),
            "cause"
        )

    /**
     * Caches the reflective constructor lookup so later calls reuse it; concurrent first calls may
     * each do the lookup before one is stored.
     */
    @Volatile
    private var constructorRef: Constructor<PlaybackPausedEventData>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PlaybackPausedEventData").append(')')
    }

    override fun fromJson(reader: JsonReader): PlaybackPausedEventData? {
        var playbackSessionId: String? = null
        var cause: PlaybackPauseCause? = null

        // Cleared bits mark parameters that were present; -3 means all defaulted parameters were read
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their values, without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    playbackSessionId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    cause = nullablePlaybackPauseCauseAdapter.fromJson(reader)
                    // Clears bit 1 (value 2), so -1 becomes -3; an explicit JSON null for cause
                    // still counts as present, and playbackSessionId never clears a bit.
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Example: an object holding only playbackSessionId leaves mask0 at -1, so the else branch
        // runs and the set bit has the synthetic constructor apply the declared default for cause.
        if (mask0 == -3) {
            return PlaybackPausedEventData(playbackSessionId, cause)
        } else {
            val localConstructor = constructorRef ?: PlaybackPausedEventData::class.java.getDeclaredConstructor(
                    String::class.java,
                    PlaybackPauseCause::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Argument order follows the synthetic constructor: the real parameters, then the
            // mask, then a null marker.
            return localConstructor.newInstance(
                playbackSessionId,
                cause,
                mask0,
                /* DefaultConstructorMarker */
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: PlaybackPausedEventData?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("playbackSessionId")
        nullableStringAdapter.toJson(writer, value.playbackSessionId)
        writer.name("cause")
        nullablePlaybackPauseCauseAdapter.toJson(writer, value.cause)
        writer.endObject()
    }
}
