/*
 * Converts MediaPayload to and from a JSON object through Moshi, handing each of the four keys to
 * a child adapter created once in the constructor. fromJson collects the values into locals and
 * clears one mask bit for each key it sees. When all four keys were present it calls the
 * constructor directly. Otherwise it invokes the defaults constructor, found by reflection and
 * cached, so absent keys get MediaPayload's defaults. toJson writes the four keys back in the same
 * order.
 */
package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.internal.media.MediaPayloadStream
import com.evtetec.dmp.StringDecoder
import com.jalnovo.sdk.MediaThumbnailLinks
import com.jalnovo.sdk.media.MediaPlayhead
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see [JsonAdapter]
 */
internal class MediaPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<MediaPayload>() {
    /**
     * Indices 0 to 3 select stream, tracking, playhead and thumbnails in the when of fromJson, and
     * they match mask bits 1, 2, 4 and 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stream", "tracking", "playhead", "thumbnails")

    private val mediaPayloadStreamAdapter: JsonAdapter<MediaPayloadStream> =
        moshi.adapter(MediaPayloadStream::class.java, emptySet(), "stream")

    /**
     * Built from a parameterized type, so each value under tracking is read as a string-keyed map
     * with untyped values.
     */
    private val mapOfStringMapOfStringAnyAdapter: JsonAdapter<Map<String, Map<String, Any>>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Types.newParameterizedType(
                    Map::class.java,
                    String::class.java,
                    Any::class.java
                )
            ), emptySet(), "tracking"
        )

    private val mediaPlayheadAdapter: JsonAdapter<MediaPlayhead> =
        moshi.adapter(MediaPlayhead::class.java, emptySet(), "playhead")

    private val nullableMediaThumbnailLinksAdapter:
        JsonAdapter<MediaThumbnailLinks?> =
        moshi.adapter(
            MediaThumbnailLinks::class.java, emptySet(), "thumbnails"
        )

    @Volatile
    private var constructorRef: Constructor<MediaPayload>? = null

    override fun toString(): String = StringDecoder.build(34, "GeneratedJsonAdapter(MediaPayload)")

    @Suppress("MagicNumber")
    override fun fromJson(reader: JsonReader): MediaPayload {
        reader.beginObject()
        var stream: MediaPayloadStream? = null
        var tracking: Map<String, Map<String, Any>>? = null
        var playhead: MediaPlayhead? = null
        var thumbnails: MediaThumbnailLinks? = null
        // All bits start set, and each key found clears its own bit; the bits still set tell the
        // defaults constructor which parameters to default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // stream, tracking and playhead reject a JSON null with unexpectedNull because
                    // their properties are non-null.
                    stream = mediaPayloadStreamAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("stream", "stream", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    tracking = mapOfStringMapOfStringAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tracking", "tracking", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    playhead = mediaPlayheadAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "playhead",
                            "playhead",
                            reader
                        )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // thumbnails accepts null, and an explicit null still clears bit 8, so null is
                    // passed rather than left to the default, which is also null.
                    thumbnails = nullableMediaThumbnailLinksAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFF0 has bits 0 to 3 all clear, so every key was read. For example, input with
        // only stream gives a mask of 0xFFFFFFFE, and the reflective path then defaults tracking,
        // playhead and thumbnails.
        return if (mask0 == 0xFFFFFFF0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MediaPayload(
                stream = stream as MediaPayloadStream,
                tracking = tracking as Map<String, Map<String, Any>>,
                playhead = playhead as MediaPlayhead,
                thumbnails = thumbnails
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor. Use the cached one if available.
            val localConstructor: Constructor<MediaPayload> = constructorRef ?:
            MediaPayload::class.java.getDeclaredConstructor(
                MediaPayloadStream::class.java,
                Map::class.java,
                MediaPlayhead::class.java,
                MediaThumbnailLinks::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
             // Locals for absent keys are still null here, and the bits set in mask0 make the
             // constructor use defaults in their place; the final null fills the marker parameter.
             localConstructor.newInstance(
                stream,
                tracking,
                playhead,
                thumbnails,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MediaPayload?) {
        // A null value throws here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stream")
        mediaPayloadStreamAdapter.toJson(writer, value_.stream)
        writer.name("tracking")
        mapOfStringMapOfStringAnyAdapter.toJson(writer, value_.tracking)
        writer.name("playhead")
        mediaPlayheadAdapter.toJson(writer, value_.playhead)
        writer.name("thumbnails")
        nullableMediaThumbnailLinksAdapter.toJson(writer, value_.thumbnails)
        writer.endObject()
    }
}
