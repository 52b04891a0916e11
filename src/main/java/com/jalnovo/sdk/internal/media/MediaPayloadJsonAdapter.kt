/*
 * Reads and writes MediaPayload as a JSON object with the keys stream, tracking, playhead and
 * thumbnails. fromJson matches each key against the options table, decodes its value with a
 * delegate adapter taken from the given Moshi, and records in a bit mask which defaulted
 * properties appeared. If both defaulted properties appeared it calls the primary constructor;
 * otherwise it passes the mask to the defaults-taking constructor, found by reflection once and
 * cached. toJson writes all four keys back in a fixed order.
 */
package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.MediaThumbnailLinks
import com.jalnovo.sdk.media.MediaPlayhead
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MediaPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MediaPayload>() {

    /**
     * The position in this list is the index selectName returns, so the order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stream", "tracking", "playhead", "thumbnails")

    private val mediaPayloadStreamAdapter: JsonAdapter<MediaPayloadStream> = moshi.adapter(MediaPayloadStream::class.java, emptySet(), "stream")

    private val mapOfStringMapOfStringAnyAdapter: JsonAdapter<Map<String, Map<String, Any>>> = moshi.adapter(
            Types.newParameterizedType(
        MutableMap::class.java,
                String::class.java,
                Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java)
            ), emptySet(), "tracking")

    private val mediaPlayheadAdapter: JsonAdapter<MediaPlayhead> = moshi.adapter(MediaPlayhead::class.java, emptySet(), "playhead")

    private val nullableMediaThumbnailLinksAdapter: JsonAdapter<MediaThumbnailLinks?> = moshi.adapter(MediaThumbnailLinks::class.java, emptySet(), "thumbnails")

    /**
     * Volatile so one thread's lookup is seen by others; concurrent first calls may each look it
     * up, storing the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MediaPayload>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"MediaPayload"})"

    override fun fromJson(reader: JsonReader): MediaPayload {
        // All bits set means use every default; reading playhead clears bit 2 (0x4) and thumbnails
        // clears bit 3 (0x8), so -1 & ~4 & ~8 = -13 means both appeared.
        var constructorMarkerMask = -1
        var stream: MediaPayloadStream? = null
        var tracking: Map<String, Map<String, Any>>? = null
        var playhead: MediaPlayhead? = null
        var thumbnails: MediaThumbnailLinks? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped with their values; a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // stream, tracking and playhead reject an explicit JSON null with an exception
                    // instead of falling back to a default.
                    stream = mediaPayloadStreamAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("stream", "stream", reader)
                }
                1 -> {
                    tracking = mapOfStringMapOfStringAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tracking", "tracking", reader)
                }

                2 -> {
                    playhead = mediaPlayheadAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("playhead", "playhead", reader)
                    constructorMarkerMask = constructorMarkerMask and 0x00000004.inv()
                }

                3 -> {
                    // An explicit null is accepted and still clears the bit, giving the same null
                    // the default would.
                    thumbnails = nullableMediaThumbnailLinksAdapter.fromJson(reader)
                    constructorMarkerMask = constructorMarkerMask and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // In this branch playhead was read as non-null, so the cast holds.
        return if (constructorMarkerMask == -13) {
            MediaPayload(
                stream = stream ?: throw Util.missingProperty("stream", "stream", reader),
                tracking = tracking ?: throw Util.missingProperty("tracking", "tracking", reader),
                playhead = playhead as MediaPlayhead,
                thumbnails = thumbnails
            )
        } else {
            // Some defaulted properties were absent: use the synthetic defaults constructor
            val localConstructor: Constructor<MediaPayload> = this.constructorRef ?:
            MediaPayload::class.java.getDeclaredConstructor(
                MediaPayloadStream::class.java,
                Map::class.java,
                MediaPlayhead::class.java,
                MediaThumbnailLinks::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Example: with only thumbnails present the mask is -9, bit 2 stays set, so the
            // constructor ignores the null playhead and uses MediaPlayhead(); missing stream or
            // tracking still throws.
            localConstructor.newInstance(
                stream ?: throw Util.missingProperty("stream", "stream", reader),
                tracking ?: throw Util.missingProperty("tracking", "tracking", reader),
                playhead,
                thumbnails,
                constructorMarkerMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MediaPayload?) {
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
