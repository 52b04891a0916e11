/*
 * Converts MediaPlaybackRights, handing externalIds to the LinearIds adapter and airing and
 * seekRange to the adapters for their types. fromJson collects the six keys, in any order, into
 * nullable locals. After endObject it checks the four required ones and uses mask0 to choose a
 * constructor. Only seekRange has a default, so bit 5 is the only bit that ever changes. airing is
 * nullable but has no default, so an absent airing simply stays null.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes MediaPlaybackRights.
 * Unknown keys are skipped, and a key that is absent takes the constructor default through the
 * masked constructor. An explicit JSON null for a non-null property is rejected rather than
 * replaced by the default.
 */
internal class MediaPlaybackRightsJsonAdapter(moshi: Moshi) : JsonAdapter<MediaPlaybackRights>() {
    /**
     * The when in fromJson numbers its branches by this order. seekRange sits at index 5 here and
     * is also the sixth constructor parameter, whose bit is 0x20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authorizationType", "playbackRightsContext", "externalIds", "contentType", "airing", "seekRange")

    /**
     * All five adapters are resolved when this adapter is built, so Moshi must be able to supply
     * one for each of these types at that point.
     */
    private val authorizationTypeAdapter: JsonAdapter<AuthorizationType> = moshi.adapter(AuthorizationType::class.java, emptySet(), "authorizationType")

    /**
     * One adapter serves both required strings, playbackRightsContext and contentType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "playbackRightsContext")

    /**
     * A failure inside LinearIds, such as a missing alid, surfaces while externalIds is being
     * read.
     */
    private val linearIdsAdapter: JsonAdapter<LinearIds> = moshi.adapter(LinearIds::class.java, emptySet(), "externalIds")

    /**
     * A JSON null and an absent key both leave airing null.
     */
    private val nullableAiringAdapter: JsonAdapter<Airing?> = moshi.adapter(Airing::class.java, emptySet(), "airing")

    private val nullableSeekRangeAdapter: JsonAdapter<SeekRange?> = moshi.adapter(SeekRange::class.java, emptySet(), "seekRange")

    /**
     * Filled on first use by the else branch.
     */
    @Volatile
    private var constructorRef: Constructor<MediaPlaybackRights>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MediaPlaybackRights)"

    override fun fromJson(reader: JsonReader): MediaPlaybackRights {
        var authorizationType: AuthorizationType? = null
        var playbackRightsContext: String? = null
        var externalIds: LinearIds? = null
        var contentType: String? = null
        var airing: Airing? = null
        var seekRange: SeekRange? = null
        // Starts with every bit set; only bit 5 can be cleared below.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> authorizationType = authorizationTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorizationType", "authorizationType", reader)
                1 -> playbackRightsContext = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackRightsContext", "playbackRightsContext", reader)
                // An explicit null for externalIds fails here with unexpectedNull.
                2 -> externalIds = linearIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalIds", "externalIds", reader)
                3 -> contentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType", "contentType", reader)
                // No mask bit changes, because whether airing was present plays no part in
                // choosing the constructor.
                4 -> airing = nullableAiringAdapter.fromJson(reader)
                5 -> {
                    seekRange = nullableSeekRangeAdapter.fromJson(reader)
                    // 0x20 is bit 5, so clearing it from -1 gives -33.
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // For example, a payload that includes seekRange reaches -33 and uses the primary
        // constructor. Without seekRange, mask0 stays -1, and the default-filling constructor
        // supplies seekRange's null default.
        reader.endObject()
        // Every defaulted property was read, so the primary constructor is used directly.
        if (mask0 == -33) {
            // Both branches check the required properties in declaration order, so
            // authorizationType is named first when several are missing.
            @Suppress("UNCHECKED_CAST")
            return MediaPlaybackRights(
                authorizationType = authorizationType ?: throw Util.missingProperty("authorizationType", "authorizationType", reader),
                playbackRightsContext = playbackRightsContext ?: throw Util.missingProperty("playbackRightsContext", "playbackRightsContext", reader),
                externalIds = externalIds ?: throw Util.missingProperty("externalIds", "externalIds", reader),
                contentType = contentType ?: throw Util.missingProperty("contentType", "contentType", reader),
                airing = airing,
                seekRange = seekRange
            )
        } else {
            // The masked constructor is looked up once and cached; a race only repeats the lookup.
            val localConstructor: Constructor<MediaPlaybackRights> = this.constructorRef
                ?: MediaPlaybackRights::class.java.getDeclaredConstructor(
                    AuthorizationType::class.java,
                    String::class.java,
                    LinearIds::class.java,
                    String::class.java,
                    Airing::class.java,
                    SeekRange::class.java,
                    java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the primary constructor's order, then come the mask and a null
            // marker.
            return localConstructor.newInstance(
                authorizationType ?: throw Util.missingProperty("authorizationType", "authorizationType", reader),
                playbackRightsContext ?: throw Util.missingProperty("playbackRightsContext", "playbackRightsContext", reader),
                externalIds ?: throw Util.missingProperty("externalIds", "externalIds", reader),
                contentType ?: throw Util.missingProperty("contentType", "contentType", reader),
                airing,
                seekRange,
                mask0,
                null
            )
        }
    }

    /**
     * Every key is written, with nested values going through their own adapters. Whether a null
     * airing or seekRange appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: MediaPlaybackRights?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authorizationType")
        authorizationTypeAdapter.toJson(writer, value_.authorizationType)
        writer.name("playbackRightsContext")
        stringAdapter.toJson(writer, value_.playbackRightsContext)
        writer.name("externalIds")
        linearIdsAdapter.toJson(writer, value_.externalIds)
        writer.name("contentType")
        stringAdapter.toJson(writer, value_.contentType)
        writer.name("airing")
        nullableAiringAdapter.toJson(writer, value_.airing)
        writer.name("seekRange")
        nullableSeekRangeAdapter.toJson(writer, value_.seekRange)
        writer.endObject()
    }
}
