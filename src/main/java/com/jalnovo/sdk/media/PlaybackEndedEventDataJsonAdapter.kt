/*
 * Converts PlaybackEndedEventData to and from a JSON object with Moshi, using per-type adapters
 * obtained once from the supplied Moshi. fromJson reads keys into locals and records in a bit mask
 * which of the six properties with Kotlin default values were present. When all six were present
 * it calls the primary constructor. Otherwise it calls the synthetic defaults constructor by
 * reflection, passing the mask so Kotlin fills in defaults for the absent ones; toJson writes all
 * nine keys in declaration order.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlaybackEndedEventDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaybackEndedEventData>() {
    /**
     * Each key's index here is its case number in fromJson and matches its constructor parameter
     * position, which is also the mask bit number used for it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "playbackSessionId",
        "playhead",
        "cause",
        "error",
        "errorDetail",
        "cdnRequestedTrail",
        "cdnFailedTrail",
        "cdnFallbackCount",
        "isCdnFallback"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "playbackSessionId")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "playhead")

    private val nullablePlaybackEndCauseAdapter: JsonAdapter<PlaybackEndCause?> =
        moshi.adapter(PlaybackEndCause::class.java, emptySet(), "cause")

    private val nullablePlaybackErrorAdapter: JsonAdapter<PlaybackError?> =
        moshi.adapter(PlaybackError::class.java, emptySet(), "error")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "cdnRequestedTrail")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "cdnFallbackCount")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.java, emptySet(), "isCdnFallback")

    @Volatile
    private var constructorRef: Constructor<PlaybackEndedEventData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PlaybackEndedEventData)"

    override fun fromJson(reader: JsonReader): PlaybackEndedEventData {
        reader.beginObject()
        // Starts with all bits set; bit n stands for constructor parameter n and is cleared when
        // that property is read, so a cleared bit means the JSON value is used instead of the
        // default.
        var mask = -1
        var playbackSessionId: String? = null
        var playhead: Long? = null
        var cause: PlaybackEndCause? = null
        var error: PlaybackError? = null
        var errorDetail: String? = null
        var cdnRequestedTrail: List<String>? = null
        var cdnFailedTrail: List<String>? = null
        // Starts at 0 only to have a non-null Int to pass; if the key is absent its mask bit stays
        // set and the constructor's own default applies instead.
        var cdnFallbackCount = 0
        var isCdnFallback: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> playbackSessionId = nullableStringAdapter.fromJson(reader)
                1 -> {
                    playhead = longAdapter.fromJson(reader)
                    // playhead has no default, so an explicit null fails here and an absent key
                    // fails with missingProperty when the object is built.
                    playhead ?: throw Util.unexpectedNull("playhead", "playhead", reader)
                }
                2 -> cause = nullablePlaybackEndCauseAdapter.fromJson(reader)
                3 -> {
                    error = nullablePlaybackErrorAdapter.fromJson(reader)
                    // error is parameter 3, so bit 8 is cleared; a JSON null still counts as
                    // present and yields null.
                    mask = mask and 8.inv()
                }
                4 -> {
                    errorDetail = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    cdnRequestedTrail = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    cdnFailedTrail = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    // A primitive Int cannot take null, so an explicit JSON null is rejected
                    // rather than replaced by the default.
                    cdnFallbackCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cdnFallbackCount", "cdnFallbackCount", reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    isCdnFallback = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -505 is -1 with bits 8, 16, 32, 64, 128 and 256 (sum 504) cleared, meaning every
        // defaulted property appeared, so the ordinary constructor can be called. Input lacking
        // only cdnFallbackCount leaves mask at -377 and takes the reflective path.
        if (mask == -505) {
            return PlaybackEndedEventData(
                playbackSessionId = playbackSessionId,
                playhead = playhead ?: throw Util.missingProperty("playhead", "playhead", reader),
                cause = cause,
                error = error,
                errorDetail = errorDetail,
                cdnRequestedTrail = cdnRequestedTrail,
                cdnFailedTrail = cdnFailedTrail,
                cdnFallbackCount = cdnFallbackCount,
                isCdnFallback = isCdnFallback
            )
        }

        var constructor = constructorRef
        if (constructor == null) {
            // The parameter list is the primary constructor's types plus an Int mask and the
            // DefaultConstructorMarker that Kotlin adds to constructors having default arguments.
            constructor = PlaybackEndedEventData::class.java.getDeclaredConstructor(
                String::class.java,
                Long::class.javaPrimitiveType,
                PlaybackEndCause::class.java,
                PlaybackError::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
        }

        // The trailing null fills the marker parameter; bits still set in mask make Kotlin
        // substitute each missing property's default.
        return constructor.newInstance(
            playbackSessionId,
            playhead ?: throw Util.missingProperty("playhead", "playhead", reader),
            cause,
            error,
            errorDetail,
            cdnRequestedTrail,
            cdnFailedTrail,
            cdnFallbackCount,
            isCdnFallback,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaybackEndedEventData?) {
        // Throws instead of writing null; wrap with nullSafe() to allow null values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playbackSessionId")
        nullableStringAdapter.toJson(writer, value_.playbackSessionId)
        writer.name("playhead")
        longAdapter.toJson(writer, value_.playhead)
        writer.name("cause")
        nullablePlaybackEndCauseAdapter.toJson(writer, value_.cause)
        writer.name("error")
        nullablePlaybackErrorAdapter.toJson(writer, value_.error)
        writer.name("errorDetail")
        nullableStringAdapter.toJson(writer, value_.errorDetail)
        writer.name("cdnRequestedTrail")
        nullableListOfStringAdapter.toJson(writer, value_.cdnRequestedTrail)
        writer.name("cdnFailedTrail")
        nullableListOfStringAdapter.toJson(writer, value_.cdnFailedTrail)
        writer.name("cdnFallbackCount")
        intAdapter.toJson(writer, value_.cdnFallbackCount)
        writer.name("isCdnFallback")
        nullableBooleanAdapter.toJson(writer, value_.isCdnFallback)
        writer.endObject()
    }
}
