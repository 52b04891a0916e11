/*
 * Converts PlaybackSelectionAttributes to and from a JSON object with Moshi. The constructor
 * resolves one delegate adapter per property up front. fromJson walks the object's names,
 * dispatches each value to its delegate by the index that options assigns, and builds the data
 * class once the object is closed. toJson writes the thirteen names back in a fixed order. Only
 * assetInsertionStrategies is required: a JSON null or an absent key for it fails, while every
 * other property falls back to null.
 */
package com.evtetec.dmp.internal.sdk

import com.evtetec.dmp.PlaybackSession
import com.jalnovo.sdk.configuration.media.Protocol
import com.jalnovo.sdk.media.AssetInsertionStrategies
import com.jalnovo.sdk.media.AudioType
import com.jalnovo.sdk.media.CodecAttributes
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

internal class PlaybackSelectionAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackSelectionAttributes>() {
    /**
     * The position of each name here is the number selectName returns for it, and the branches in
     * fromJson depend on that order. Inserting a new key before "ads", for example, shifts ads
     * from 5 to 6 and sends its value to the frameRates delegate.
     */
    private val options = JsonReader.Options.of("audioTypes", "videoRanges", "resolution", "codecs", "protocol",
        "ads", "frameRates", "assetInsertionStrategies", "playbackInitiationContext", "slugDuration",
        "videoSegmentTypes", "maxSlideDuration", "promosSupported")
    /**
     * List properties are requested as parameterized List types so Moshi resolves an adapter for
     * the element type, not just for a list.
     */
    private val nullableListOfAudioTypeAdapter = moshi.adapter<List<AudioType>?>(Types.newParameterizedType(List::class.java,
        AudioType::class.java), emptySet<Annotation>(), "audioTypes")
    private val nullableListOfVideoRangeAdapter =
        moshi.adapter<List<PlaybackSession.VideoRange>?>(Types.newParameterizedType(List::class.java,
            PlaybackSession.VideoRange::class.java), emptySet<Annotation>(),
            "videoRanges")
    private val nullableVideoResolutionAdapter = moshi.adapter<VideoResolution?>(VideoResolution::class.java,
        emptySet<Annotation>(), "resolution")
    private val nullableCodecAttributesAdapter = moshi.adapter<CodecAttributes?>(CodecAttributes::class.java,
        emptySet<Annotation>(), "codecs")
    private val nullableProtocolAdapter = moshi.adapter<Protocol?>(Protocol::class.java, emptySet<Annotation>(),
        "protocol")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "ads")
    /**
     * javaObjectType gives java.lang.Double, the boxed form a List element must have, instead of
     * the primitive double class.
     */
    private val nullableListOfDoubleAdapter = moshi.adapter<List<Double>?>(Types.newParameterizedType(List::class.java,
        Double::class.javaObjectType), emptySet<Annotation>(), "frameRates")
    /**
     * This is the only delegate without a nullable type parameter, matching the one non-null
     * constructor parameter.
     */
    private val assetInsertionStrategiesAdapter = moshi.adapter<AssetInsertionStrategies>(AssetInsertionStrategies::class.java,
        emptySet<Annotation>(), "assetInsertionStrategies")
    private val nullablePlaybackInitiationContextAdapter =
        moshi.adapter<PlaybackInitiationContext?>(PlaybackInitiationContext::class.java, emptySet<Annotation>(),
            "playbackInitiationContext")
    private val nullableSlugDurationAdapter = moshi.adapter<SlugDuration?>(SlugDuration::class.java,
        emptySet<Annotation>(), "slugDuration")
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet<Annotation>(), "videoSegmentTypes")
    private val nullableSlideDurationAdapter = moshi.adapter<SlideDuration?>(SlideDuration::class.java,
        emptySet<Annotation>(), "maxSlideDuration")
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet<Annotation>(),
        "promosSupported")

    override fun toString() = "GeneratedJsonAdapter(PlaybackSelectionAttributes)"

    /**
     * Every local starts as null, so a key that never appears leaves its property null. A key
     * repeated in the input overwrites the earlier value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): PlaybackSelectionAttributes {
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
        run {
            reader.beginObject()
            while (reader.hasNext()) {
                // selectName yields the key's index in options, or -1 when the key is unknown. For
                // {"ads":"x","extra":1}, ads takes branch 5 and extra takes branch -1.
                when (reader.selectName(options)) {
                    0 -> audioTypes = nullableListOfAudioTypeAdapter.fromJson(reader)
                    1 -> videoRanges = nullableListOfVideoRangeAdapter.fromJson(reader)
                    2 -> resolution = nullableVideoResolutionAdapter.fromJson(reader)
                    3 -> codecs = nullableCodecAttributesAdapter.fromJson(reader)
                    4 -> protocol = nullableProtocolAdapter.fromJson(reader)
                    5 -> ads = nullableStringAdapter.fromJson(reader)
                    6 -> frameRates = nullableListOfDoubleAdapter.fromJson(reader)
                    // A key that is present but null is rejected here at once, before the rest of
                    // the object is read. The key being absent is a separate case, caught only
                    // when the result is built.
                    7 -> assetInsertionStrategies = assetInsertionStrategiesAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("assetInsertionStrategies", "assetInsertionStrategies", reader)
                    8 -> playbackInitiationContext = nullablePlaybackInitiationContextAdapter.fromJson(reader)
                    9 -> slugDuration = nullableSlugDurationAdapter.fromJson(reader)
                    10 -> videoSegmentTypes = nullableListOfStringAdapter.fromJson(reader)
                    11 -> maxSlideDuration = nullableSlideDurationAdapter.fromJson(reader)
                    12 -> promosSupported = nullableBooleanAdapter.fromJson(reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // Discards the unknown key's value, including any nested object or array,
                        // so the loop resumes at the next name.
                        reader.skipValue()
                    }
                }
            }

            // endObject must follow the loop so the reader ends up positioned after this object,
            // ready for whatever encloses it.
            reader.endObject()
        }
        // Construction happens only after the whole object is consumed. If
        // assetInsertionStrategies never appeared, its local is still null and missingProperty is
        // thrown. So {} fails, while an object holding only assetInsertionStrategies yields an
        // instance with the other twelve properties null.
        return PlaybackSelectionAttributes(
            audioTypes = audioTypes,
            videoRanges = videoRanges,
            resolution = resolution,
            codecs = codecs,
            protocol = protocol,
            ads = ads,
            frameRates = frameRates,
            assetInsertionStrategies = assetInsertionStrategies ?:
            throw Util.missingProperty("assetInsertionStrategies", "assetInsertionStrategies", reader),
            playbackInitiationContext = playbackInitiationContext,
            slugDuration = slugDuration,
            videoSegmentTypes = videoSegmentTypes,
            maxSlideDuration = maxSlideDuration,
            promosSupported = promosSupported
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaybackSelectionAttributes?) {
        // A null top-level value is refused rather than written as JSON null; callers that need
        // null output must use a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Each name is written even when its value is null. Whether such pairs reach the output
        // depends on the writer's serializeNulls setting, because Moshi's JsonWriter otherwise
        // drops a name followed by null.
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

        // Closes the object opened above; beginObject and endObject must stay paired or the
        // writer's nesting is left unbalanced.
        writer.endObject()
    }
}
