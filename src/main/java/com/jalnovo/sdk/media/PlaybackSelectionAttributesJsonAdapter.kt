/*
 * Converts PlaybackSelectionAttributes to and from a JSON object through Moshi, giving each
 * property to a delegate adapter that is built once in the constructor. Reading matches each key
 * against the options table, whose positions must stay in step with the branch numbers in
 * fromJson, and gathers values in locals before the object is built. Writing emits all thirteen
 * keys in a fixed order. Only assetInsertionStrategies is enforced: a null or absent value makes
 * fromJson throw, while every other property may be missing or null.
 */
package com.jalnovo.sdk.media

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.jalnovo.sdk.configuration.media.Protocol
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi is used only to look up the delegate adapters during construction; no reference to it is
 * kept afterwards.
 */
internal class PlaybackSelectionAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaybackSelectionAttributes>() {
    /**
     * A key's position is the index selectName returns, so inserting or reordering a name here
     * shifts every branch in fromJson; index 1 is "videoRanges", the JSON key for the hdrTypes
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("audioTypes",
            "videoRanges", "resolution", "codecs", "protocol", "ads", "frameRates",
            "assetInsertionStrategies", "playbackInitiationContext", "slugDuration",
            "videoSegmentTypes", "maxSlideDuration", "promosSupported")

    /**
     * The third argument is the property name Moshi puts in error messages, not the JSON key.
     */
    private  val nullableListOfAudioTypeAdapter: JsonAdapter<List<AudioType>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AudioType::class.java), emptySet(), "audioTypes")

    /**
     * Named hdrTypes for messages even though the key on the wire is videoRanges.
     */
    private val nullableListOfHdrTypeAdapter: JsonAdapter<List<HdrType>?> = moshi.adapter(Types.newParameterizedType(List::class.java, HdrType::class.java), emptySet(), "hdrTypes")

    private val nullableVideoResolutionAdapter: JsonAdapter<VideoResolution?> = moshi.adapter(VideoResolution::class.java, emptySet(), "resolution")

    private  val nullableCodecAttributesAdapter: JsonAdapter<CodecAttributes?> = moshi.adapter(CodecAttributes::class.java, emptySet(), "codecs")

    private  val nullableProtocolAdapter: JsonAdapter<Protocol?> = moshi.adapter(Protocol::class.java, emptySet(), "protocol")

    private  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "ads")

    /**
     * javaObjectType gives the boxed java.lang.Double, because a list's element type must be a
     * reference type.
     */
    private  val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType), emptySet(), "frameRates")

    private  val assetInsertionStrategiesAdapter: JsonAdapter<AssetInsertionStrategies> = moshi.adapter(AssetInsertionStrategies::class.java, emptySet(), "assetInsertionStrategies")

    private  val nullablePlaybackInitiationContextAdapter: JsonAdapter<PlaybackInitiationContext?> = moshi.adapter(PlaybackInitiationContext::class.java, emptySet(), "playbackInitiationContext")

    private  val nullableSlugDurationAdapter: JsonAdapter<SlugDuration?> = moshi.adapter(SlugDuration::class.java, emptySet(), "slugDuration")

    private  val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "videoSegmentTypes")

    private  val nullableSlideDurationAdapter: JsonAdapter<SlideDuration?> = moshi.adapter(SlideDuration::class.java, emptySet(), "maxSlideDuration")

    /**
     * The boxed Boolean lets promosSupported be read and written as JSON null.
     */
    private  val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "promosSupported")

    /**
     * A missing key and an explicit null both leave a nullable local at null, so the result cannot
     * tell them apart; a repeated key overwrites the earlier value because each branch only
     * assigns.
     */
    override fun fromJson(reader: JsonReader): PlaybackSelectionAttributes? {
        var audioTypes: List<AudioType>? = null
        var hdrTypes: List<HdrType>? = null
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
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> audioTypes = nullableListOfAudioTypeAdapter.fromJson(reader)
                1 -> hdrTypes = nullableListOfHdrTypeAdapter.fromJson(reader)
                2 -> resolution = nullableVideoResolutionAdapter.fromJson(reader)
                3 -> codecs = nullableCodecAttributesAdapter.fromJson(reader)
                4 -> protocol = nullableProtocolAdapter.fromJson(reader)
                5 -> ads = nullableStringAdapter.fromJson(reader)
                6 -> frameRates = nullableListOfDoubleAdapter.fromJson(reader)
                // An explicit null is rejected here: {"assetInsertionStrategies": null} throws at
                // this branch through Util.unexpectedNull, before the object is closed.
                7 -> assetInsertionStrategies = assetInsertionStrategiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetInsertionStrategies", "assetInsertionStrategies", reader)
                8 -> playbackInitiationContext = nullablePlaybackInitiationContextAdapter.fromJson(reader)
                9 -> slugDuration = nullableSlugDurationAdapter.fromJson(reader)
                10 -> videoSegmentTypes = nullableListOfStringAdapter.fromJson(reader)
                11 -> maxSlideDuration = nullableSlideDurationAdapter.fromJson(reader)
                12 -> promosSupported = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // an unknown key does not throw the reader out of step; a reader with
                    // failOnUnknown set throws here instead.
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before construction, so the reader sits past this object for
        // whatever parse encloses it.
        reader.endObject()
        // An absent key is caught here: {} reaches this call with assetInsertionStrategies still
        // null, and Util.missingProperty throws, naming the property and the reader's path.
        return PlaybackSelectionAttributes(
                audioTypes = audioTypes,
                hdrTypes = hdrTypes,
                resolution = resolution,
                codecs = codecs,
                protocol = protocol,
                ads = ads,
                frameRates = frameRates,
                assetInsertionStrategies = assetInsertionStrategies ?: throw Util.missingProperty("assetInsertionStrategies", "assetInsertionStrategies", reader),
                playbackInitiationContext = playbackInitiationContext,
                slugDuration = slugDuration,
                videoSegmentTypes = videoSegmentTypes,
                maxSlideDuration = maxSlideDuration,
                promosSupported = promosSupported
        )
    }

    /**
     * Every property is written, with nulls passed to the delegates, so whether null-valued keys
     * appear depends on the writer's serializeNulls setting; keys come out in the same order as
     * the options table.
     */
    override fun toJson(writer: JsonWriter, value_: PlaybackSelectionAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("audioTypes")
        nullableListOfAudioTypeAdapter.toJson(writer, value_.audioTypes)
        // Writing under videoRanges matches the key fromJson reads for hdrTypes, so a written
        // object reads back the same.
        writer.name("videoRanges")
        nullableListOfHdrTypeAdapter.toJson(writer, value_.hdrTypes)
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
        // The field is non-null by type, so its delegate always receives a value here.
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
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilderHelper.appendWithCapacity(49, "GeneratedJsonAdapter(PlaybackSelectionAttributes)", "toString(...)")
    }
}
