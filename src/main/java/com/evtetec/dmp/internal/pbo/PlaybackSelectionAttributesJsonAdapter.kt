/*
 * Converts PlaybackSelectionAttributes to and from a JSON object with Moshi, handing each property
 * to its own adapter, which is looked up once in the constructor. fromJson walks the object's keys
 * and matches each one by index against the options table. It keeps each decoded value in a local
 * and builds the data class only after endObject, so key order in the input does not matter.
 * toJson writes every property under its fixed name, in declaration order.
 * assetInsertionStrategies is the only required property: fromJson rejects it when it is null or
 * absent, while every other property defaults to null.
 */
package com.evtetec.dmp.internal.pbo

import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.StringDecoder
import com.jalnovo.sdk.configuration.media.Protocol
import com.jalnovo.sdk.media.AssetInsertionStrategies
import com.jalnovo.sdk.media.AudioType
import com.jalnovo.sdk.media.PlaybackInitiationContext
import com.jalnovo.sdk.media.SlideDuration
import com.jalnovo.sdk.media.SlugDuration
import com.jalnovo.sdk.media.VideoResolution
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to resolve the per-property adapters. Every field is a val
 * holding an adapter, so one instance keeps no state between reads and writes.
 */
class PlaybackSelectionAttributesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlaybackSelectionAttributes>() {
    /**
     * Each name's position here is the index that selectName returns, and the when branches in
     * fromJson depend on that order. For example, "ads" is sixth, so it yields 5 and goes to
     * nullableStringAdapter. Reordering or inserting a name means renumbering those branches.
     */
    private val options =
        JsonReader.Options.of(
            "audioTypes",
            "videoRanges",
            "resolution",
            "codecs",
            "protocol",
            "ads",
            "frameRates",
            "assetInsertionStrategies",
            "playbackInitiationContext",
            "slugDuration",
            "videoSegmentTypes",
            "maxSlideDuration",
            "promosSupported",
            "maxPlaylistDurationMillis",
            "minLiveSegmentTargetDuration",
        )

    /**
     * Types.newParameterizedType builds List<AudioType>, so Moshi resolves an adapter for the
     * element class rather than for a raw list. emptySet means no qualifier annotations, and the
     * last argument names the property being adapted.
     */
    private val nullableListOfAudioTypeAdapter =
        moshi.adapter<List<AudioType>?>(
            Types.newParameterizedType(
                List::class.java,
                AudioType::class.java,
            ),
            emptySet(),
            "audioTypes",
        )

    private val nullableListOfVideoRangeAdapter =
        moshi.adapter<List<PlaybackSession.VideoRange>?>(
            Types.newParameterizedType(
                List::class.java,
                PlaybackSession.VideoRange::class.java,
            ),
            emptySet(),
            "videoRanges",
        )

    private val nullableVideoResolutionAdapter =
        moshi.adapter<VideoResolution?>(
            VideoResolution::class.java,
            emptySet(),
            "resolution",
        )

    private val nullableCodecAttributesAdapter =
        moshi.adapter<CodecAttributes?>(
            CodecAttributes::class.java,
            emptySet(),
            "codecs",
        )

    private val nullableProtocolAdapter =
        moshi.adapter<Protocol?>(
            Protocol::class.java,
            emptySet(),
            "protocol",
        )

    /**
     * Used only for the ads property; videoSegmentTypes goes through the list adapter further
     * down.
     */
    private val nullableStringAdapter =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "ads",
        )

    /**
     * Double::class.javaObjectType gives the boxed java.lang.Double, because a generic type
     * argument cannot be the primitive double class.
     */
    private val nullableListOfDoubleAdapter =
        moshi.adapter<List<Double>?>(
            Types.newParameterizedType(
                List::class.java,
                Double::class.javaObjectType,
            ),
            emptySet(),
            "frameRates",
        )

    /**
     * Unlike the other adapters, this one is typed non-null; fromJson checks its result for null
     * itself.
     */
    private val assetInsertionStrategiesAdapter =
        moshi.adapter<AssetInsertionStrategies>(
            AssetInsertionStrategies::class.java,
            emptySet(),
            "assetInsertionStrategies",
        )

    private val nullablePlaybackInitiationContextAdapter =
        moshi.adapter<PlaybackInitiationContext?>(
            PlaybackInitiationContext::class.java,
            emptySet(),
            "playbackInitiationContext",
        )

    private val nullableSlugDurationAdapter =
        moshi.adapter<SlugDuration?>(
            SlugDuration::class.java,
            emptySet(),
            "slugDuration",
        )

    private val nullableListOfStringAdapter =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "videoSegmentTypes",
        )

    private val nullableSlideDurationAdapter =
        moshi.adapter<SlideDuration?>(
            SlideDuration::class.java,
            emptySet(),
            "maxSlideDuration",
        )

    /**
     * Boolean, Long and Int are looked up by their boxed types so that these adapters can return
     * null for a JSON null.
     */
    private val nullableBooleanAdapter =
        moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(),
            "promosSupported",
        )

    private val nullableLongAdapter =
        moshi.adapter<Long?>(
            Long::class.javaObjectType,
            emptySet(),
            "maxPlaylistDurationMillis",
        )

    private val nullableIntAdapter =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "minLiveSegmentTargetDuration",
        )

    override fun toString(): String = StringDecoder.decode(49, "GeneratedJsonAdapter(PlaybackSelectionAttributes)")

    /**
     * Reads one JSON object. The reader must be positioned at an object start, because beginObject
     * fails on any other token.
     */
    override fun fromJson(reader: JsonReader): PlaybackSelectionAttributes {
        // Every local starts at null, so a key missing from the input leaves its property null.
        // assetInsertionStrategies is nullable here only so that its absence can be detected
        // before construction.
        var audioTypes: List<AudioType>? = null
        var videoRanges: List<PlaybackSession.VideoRange>? = null
        var resolution: VideoResolution? = null
        var codecs: CodecAttributes? = null
        var protocol: Protocol? = null
        var ads: String? = null
        var frameRates: List<Double>? = null
        var assetInsertionStrategies: AssetInsertionStrategies? = null
        var playbackInitiationContext: PlaybackInitiationContext? = null
        var slugDuration: SlugDuration? = null
        var videoSegmentTypes: List<String>? = null
        var maxSlideDuration: SlideDuration? = null
        var promosSupported: Boolean? = null
        var maxPlaylistDurationMillis: Long? = null
        var minLiveSegmentTargetDuration: Int? = null

        reader.beginObject()
        // If a key appears twice, the later value wins, because each branch simply reassigns its
        // local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> audioTypes = nullableListOfAudioTypeAdapter.fromJson(reader)
                1 -> videoRanges = nullableListOfVideoRangeAdapter.fromJson(reader)
                2 -> resolution = nullableVideoResolutionAdapter.fromJson(reader)
                3 -> codecs = nullableCodecAttributesAdapter.fromJson(reader)
                4 -> protocol = nullableProtocolAdapter.fromJson(reader)
                5 -> ads = nullableStringAdapter.fromJson(reader)
                6 -> frameRates = nullableListOfDoubleAdapter.fromJson(reader)
                // A null result, such as from an explicit JSON null, throws at once through
                // Util.unexpectedNull with the reader's location. It does not wait for the
                // missing-property check after the loop.
                7 ->
                    assetInsertionStrategies =
                        assetInsertionStrategiesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "assetInsertionStrategies",
                                "assetInsertionStrategies",
                                reader,
                            )
                8 -> playbackInitiationContext = nullablePlaybackInitiationContextAdapter.fromJson(reader)
                9 -> slugDuration = nullableSlugDurationAdapter.fromJson(reader)
                10 -> videoSegmentTypes = nullableListOfStringAdapter.fromJson(reader)
                11 -> maxSlideDuration = nullableSlideDurationAdapter.fromJson(reader)
                12 -> promosSupported = nullableBooleanAdapter.fromJson(reader)
                13 -> maxPlaylistDurationMillis = nullableLongAdapter.fromJson(reader)
                14 -> minLiveSegmentTargetDuration = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name. Both the name and
                    // its whole value, including any nested object or array, must be skipped so
                    // the reader lines up with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before construction, so a missing required key is reported only
        // after the whole object has been consumed.
        reader.endObject()

        // If assetInsertionStrategies never appeared, its local is still null and
        // Util.missingProperty throws. For example, {"ads":"x"} fails here, while an object
        // holding only assetInsertionStrategies succeeds with every other property null.
        return PlaybackSelectionAttributes(
            audioTypes = audioTypes,
            videoRanges = videoRanges,
            resolution = resolution,
            codecs = codecs,
            protocol = protocol,
            ads = ads,
            frameRates = frameRates,
            assetInsertionStrategies =
                assetInsertionStrategies
                    ?: throw Util.missingProperty(
                        "assetInsertionStrategies",
                        "assetInsertionStrategies",
                        reader,
                    ),
            playbackInitiationContext = playbackInitiationContext,
            slugDuration = slugDuration,
            videoSegmentTypes = videoSegmentTypes,
            maxSlideDuration = maxSlideDuration,
            promosSupported = promosSupported,
            maxPlaylistDurationMillis = maxPlaylistDurationMillis,
            minLiveSegmentTargetDuration = minLiveSegmentTargetDuration,
        )
    }

    /**
     * value_ must be non-null. Callers that may hold null wrap this adapter with nullSafe, as the
     * exception text says.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: PlaybackSelectionAttributes?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // Every property name is written, nullable ones included, and each null value goes through
        // its adapter. Whether a name with a null value actually appears in the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()

        writer.name("audioTypes")
        nullableListOfAudioTypeAdapter.toJson(writer, value_.audioTypes)

        writer.name("videoRanges")
        nullableListOfVideoRangeAdapter.toJson(writer, value_.videoRanges)

        writer.name("resolution")
        nullableVideoResolutionAdapter.toJson(writer, value_.resolution)

        writer.name("codecs")
        nullableCodecAttributesAdapter.toJson(writer, value_.codecs)

        writer.name("protocol")
        nullableProtocolAdapter.toJson(writer, value_.protocol)

        writer.name("ads")
        nullableStringAdapter.toJson(writer, value_.ads)

        writer.name("frameRates")
        nullableListOfDoubleAdapter.toJson(writer, value_.frameRates)

        // This is the one property the data class declares non-null, so no null reaches this
        // adapter.
        writer.name("assetInsertionStrategies")
        assetInsertionStrategiesAdapter.toJson(writer, value_.assetInsertionStrategies)

        writer.name("playbackInitiationContext")
        nullablePlaybackInitiationContextAdapter.toJson(writer, value_.playbackInitiationContext)

        writer.name("slugDuration")
        nullableSlugDurationAdapter.toJson(writer, value_.slugDuration)

        writer.name("videoSegmentTypes")
        nullableListOfStringAdapter.toJson(writer, value_.videoSegmentTypes)

        writer.name("maxSlideDuration")
        nullableSlideDurationAdapter.toJson(writer, value_.maxSlideDuration)

        writer.name("promosSupported")
        nullableBooleanAdapter.toJson(writer, value_.promosSupported)

        writer.name("maxPlaylistDurationMillis")
        nullableLongAdapter.toJson(writer, value_.maxPlaylistDurationMillis)

        writer.name("minLiveSegmentTargetDuration")
        nullableIntAdapter.toJson(writer, value_.minLiveSegmentTargetDuration)

        // Names are written in declaration order, which matches the options table. Any omitted
        // nulls read back as null, so a written object parses back through fromJson to an equal
        // value whenever each delegate adapter round-trips.
        writer.endObject()
    }
}
