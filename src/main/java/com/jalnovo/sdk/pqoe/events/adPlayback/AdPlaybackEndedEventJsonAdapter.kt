/*
 * Converts an AdPlaybackEndedEvent to and from a JSON object of 35 named properties with Moshi.
 * Each property's value is handled by a delegate adapter, which Moshi resolves once when the class
 * is built and which is then reused for every read and write. Reading collects each property into
 * a nullable local in whatever order the keys arrive, then builds the event and rejects any
 * missing required property. Writing emits all 35 names in one fixed order. Of the 35 properties,
 * 11 may be null and the other 24 must be present and non-null.
 */
package com.jalnovo.sdk.pqoe.events.adPlayback

import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdAudioData
import com.jalnovo.sdk.pqoe.models.AdErrorData
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.AdSubtitleData
import com.jalnovo.sdk.pqoe.models.AdVideoData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The adapter keeps no state between calls beyond its delegate adapters, so one instance can serve
 * many fromJson and toJson calls; the Moshi instance is used only while the fields below are
 * initialised.
 */
public class AdPlaybackEndedEventJsonAdapter(moshi: Moshi) : JsonAdapter<AdPlaybackEndedEvent>() {
    /**
     * Builds the text GeneratedJsonAdapter(AdPlaybackEndedEvent) on each call; it affects only how
     * the adapter shows up in logs and debugging, not how it parses or writes.
     */
    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("AdPlaybackEndedEvent").append(')')
    }

    /**
     * selectName returns a name's position in this list, and fromJson's when branches rely on
     * those positions: "actionInfoBlock" is 0, "adActivity" is 1 and "cause" is 34. Any key not in
     * the list gives -1. Inserting or reordering a name here therefore shifts every later branch,
     * and each one would then read into the wrong variable.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock", "adActivity",
        "adInsertionType", "adPodPlacement", "adSessionId", "hasSlugs", "mediaFetchSucceeded", "subscriptionType",
        "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys", "experiments",
        "interactionId", "monotonicTimestamp", "networkType", "pageViewId", "partner", "playbackSessionId",
        "productType", "programBoundaryInfoBlock", "qoe", "subscriptionId", "videoPlayerName", "videoPlayerVersion",
        "viewingEnvironment", "playbackIntent", "adAudioData", "adErrorData", "adPodData", "adSlotData",
        "adSubtitleData", "adVideoData", "cause")

    /**
     * Shared by the five nullable string properties: actionInfoBlock, activitySessionId,
     * interactionId, programBoundaryInfoBlock and viewingEnvironment. The last argument only names
     * a property for Moshi's error message if no adapter can be found for the type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "actionInfoBlock")

    /**
     * The AdActivity value must not be null. A null result from this adapter makes fromJson throw
     * unexpectedNull rather than store it.
     */
    private val adActivityAdapter: JsonAdapter<AdActivity> = moshi.adapter(AdActivity::class.java, emptySet(),
        "adActivity")

    private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> = moshi.adapter(AdInsertionType::class.java,
        emptySet(), "adInsertionType")

    private val adPodPlacementAdapter: JsonAdapter<AdPodPlacement> = moshi.adapter(AdPodPlacement::class.java,
        emptySet(), "adPodPlacement")

    /**
     * Covers the same String type as nullableStringAdapter; the difference is only in how fromJson
     * treats a null result. It serves the eight required string properties, for example
     * adSessionId, cpSessionId and videoPlayerVersion, each of which throws on null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "adSessionId")

    /**
     * Built on the primitive boolean type and shared by hasSlugs and mediaFetchSucceeded, both of
     * which are required.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
        "hasSlugs")

    /**
     * Types.newParameterizedType keeps the String key and value types, so Moshi picks a map
     * adapter for Map<String, String> instead of an untyped one; it is used for contentKeys.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
        String::class.java, String::class.java), emptySet(), "contentKeys")

    /**
     * Built on the primitive int type and used only for the required cpVideoIndex.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "cpVideoIndex")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "experimentKeys")

    private
        /**
         * Parses experiments as a list in which each element goes through Moshi's adapter for
         * ExperimentsDetails.
         */
        val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> = moshi.adapter(Types.newParameterizedType(List::
        class.java, ExperimentsDetails::class.java), emptySet(), "experiments")

    /**
     * Uses the boxed Integer type (javaObjectType) rather than the primitive, so a JSON null maps
     * to a Kotlin null for the optional monotonicTimestamp.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "monotonicTimestamp")

    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java, emptySet(),
        "networkType")

    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(), "partner")

    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java, emptySet(),
        "productType")

    /**
     * Values are typed Any, so qoe can hold JSON of any shape; the whole map may also be null or
     * absent.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.
        java, String::class.java, Any::class.java), emptySet(), "qoe")

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> = moshi.adapter(PlaybackIntent::class.java,
        emptySet(), "playbackIntent")

    /**
     * AdAudioData, AdErrorData, AdSubtitleData and AdVideoData are optional; AdPodData and
     * AdSlotData further down are required.
     */
    private val nullableAdAudioDataAdapter: JsonAdapter<AdAudioData?> = moshi.adapter(AdAudioData::class.java,
        emptySet(), "adAudioData")

    private val nullableAdErrorDataAdapter: JsonAdapter<AdErrorData?> = moshi.adapter(AdErrorData::class.java,
        emptySet(), "adErrorData")

    private val adPodDataAdapter: JsonAdapter<AdPodData> = moshi.adapter(AdPodData::class.java, emptySet(),
        "adPodData")

    private val adSlotDataAdapter: JsonAdapter<AdSlotData> = moshi.adapter(AdSlotData::class.java, emptySet(),
        "adSlotData")

    private val nullableAdSubtitleDataAdapter: JsonAdapter<AdSubtitleData?> = moshi.adapter(AdSubtitleData::class.java,
        emptySet(), "adSubtitleData")

    private val nullableAdVideoDataAdapter: JsonAdapter<AdVideoData?> = moshi.adapter(AdVideoData::class.java,
        emptySet(), "adVideoData")

    private val playbackEndedCauseAdapter: JsonAdapter<PlaybackEndedCause> = moshi.adapter(
        PlaybackEndedCause::class.java, emptySet(), "cause")

    /**
     * Each property starts as a null local meaning "not seen yet". Keys may come in any order. If
     * a key appears twice, the later value overwrites the earlier one, because each branch simply
     * assigns. The required-property checks run only once the whole object has been read.
     */
    public override fun fromJson(reader: JsonReader): AdPlaybackEndedEvent {
        reader.beginObject()
        var actionInfoBlock: String? = null
        var adActivity: AdActivity? = null
        var adInsertionType: AdInsertionType? = null
        var adPodPlacement: AdPodPlacement? = null
        var adSessionId: String? = null
        var hasSlugs: Boolean? = null
        var mediaFetchSucceeded: Boolean? = null
        var subscriptionType: String? = null
        var activitySessionId: String? = null
        var contentKeys: Map<String, String>? = null
        var cpSessionId: String? = null
        var cpVideoIndex: Int? = null
        var experimentKeys: List<String>? = null
        var experiments: List<ExperimentsDetails>? = null
        var interactionId: String? = null
        var monotonicTimestamp: Int? = null
        var networkType: NetworkType? = null
        var pageViewId: String? = null
        var partner: Partner? = null
        var playbackSessionId: String? = null
        var productType: ProductType? = null
        var programBoundaryInfoBlock: String? = null
        var qoe: Map<String, Any>? = null
        var subscriptionId: String? = null
        var videoPlayerName: String? = null
        var videoPlayerVersion: String? = null
        var viewingEnvironment: String? = null
        var playbackIntent: PlaybackIntent? = null
        var adAudioData: AdAudioData? = null
        var adErrorData: AdErrorData? = null
        var adPodData: AdPodData? = null
        var adSlotData: AdSlotData? = null
        var adSubtitleData: AdSubtitleData? = null
        var adVideoData: AdVideoData? = null
        var cause: PlaybackEndedCause? = null
        // Loops until the reader reaches the object's closing brace, so an empty object {} skips
        // the loop and then fails on the first required property.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are ignored: the name and then its value are both consumed, so
                    // the next hasNext and selectName start at the following key. Skipping only
                    // the name would leave the reader positioned on a value.
                    reader.skipName()
                    reader.skipValue()
                }
                // Optional string: an explicit JSON null and an absent key both leave null, and
                // the event cannot tell the two apart.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                1 -> {
                    // A key that is present with a null value fails here with unexpectedNull; a
                    // key that never appears fails later with missingProperty. These are two
                    // separate errors for the same property.
                    adActivity = adActivityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adActivity",
                        "adActivity", reader)
                }
                2 -> {
                    adInsertionType = adInsertionTypeAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("adInsertionType", "adInsertionType", reader)
                }
                3 -> {
                    adPodPlacement = adPodPlacementAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("adPodPlacement", "adPodPlacement", reader)
                }
                4 -> {
                    adSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adSessionId",
                        "adSessionId", reader)
                }
                5 -> {
                    // The primitive-typed adapter still returns a nullable Boolean to Kotlin, so
                    // the elvis check is what turns a JSON null into an error.
                    hasSlugs = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasSlugs", "hasSlugs",
                        reader)
                }
                6 -> {
                    // Uses the same booleanAdapter as hasSlugs; each branch applies its own null
                    // check.
                    mediaFetchSucceeded = booleanAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
                }
                7 -> {
                    subscriptionType = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("subscriptionType", "subscriptionType", reader)
                }
                8 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                9 -> {
                    contentKeys = mapOfStringStringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("contentKeys", "contentKeys", reader)
                }
                10 -> {
                    cpSessionId = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("cpSessionId", "cpSessionId", reader)
                }
                11 -> {
                    // cpVideoIndex must be a JSON number that the int adapter accepts; a null here
                    // throws rather than defaulting to zero.
                    cpVideoIndex = intAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
                }
                12 -> {
                    experimentKeys = listOfStringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("experimentKeys", "experimentKeys", reader)
                }
                13 -> {
                    experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("experiments", "experiments", reader)
                }
                14 -> interactionId = nullableStringAdapter.fromJson(reader)
                // Optional: a null or absent monotonicTimestamp stays null, with no error thrown.
                15 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                16 -> {
                    networkType = networkTypeAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("networkType", "networkType", reader)
                }
                17 -> {
                    pageViewId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageViewId",
                        "pageViewId", reader)
                }
                18 -> {
                    partner = partnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partner", "partner",
                        reader)
                }
                19 -> {
                    playbackSessionId = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("playbackSessionId", "playbackSessionId", reader)
                }
                20 -> {
                    productType = productTypeAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("productType", "productType", reader)
                }
                21 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                // Optional map: JSON null gives null here, while an empty object {} gives an empty
                // map.
                22 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                23 -> {
                    subscriptionId = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("subscriptionId", "subscriptionId", reader)
                }
                24 -> {
                    videoPlayerName = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("videoPlayerName", "videoPlayerName", reader)
                }
                25 -> {
                    videoPlayerVersion = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
                }
                26 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
                27 -> {
                    playbackIntent = playbackIntentAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("playbackIntent", "playbackIntent", reader)
                }
                // The four optional ad data blocks (indices 28, 29, 32 and 33) are stored as read,
                // null included.
                28 -> adAudioData = nullableAdAudioDataAdapter.fromJson(reader)
                29 -> adErrorData = nullableAdErrorDataAdapter.fromJson(reader)
                30 -> {
                    adPodData = adPodDataAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("adPodData", "adPodData", reader)
                }
                31 -> {
                    adSlotData = adSlotDataAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("adSlotData", "adSlotData", reader)
                }
                32 -> adSubtitleData = nullableAdSubtitleDataAdapter.fromJson(reader)
                33 -> adVideoData = nullableAdVideoDataAdapter.fromJson(reader)
                34 -> {
                    // Index 34 is the last entry in options, so cause closes the list of names
                    // that fromJson recognises.
                    cause = playbackEndedCauseAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("cause", "cause", reader)
                }
            }
        }
        // Consumes the closing brace before the event is built, so a missing-property error is
        // raised only after the whole object has been read.
        reader.endObject()
        // The missingProperty checks run in argument order, and the first absent property throws.
        // For example, if adActivity and cause are both missing, the error names adActivity.
        // Optional properties are passed through unchecked, so they may be null.
        return AdPlaybackEndedEvent(
            actionInfoBlock = actionInfoBlock,
            adActivity = adActivity ?: throw Util.missingProperty("adActivity", "adActivity", reader),
            adInsertionType = adInsertionType ?: throw Util.missingProperty("adInsertionType",
                "adInsertionType", reader),
            adPodPlacement = adPodPlacement ?: throw Util.missingProperty("adPodPlacement", "adPodPlacement",
                reader),
            adSessionId = adSessionId ?: throw Util.missingProperty("adSessionId", "adSessionId", reader),
            hasSlugs = hasSlugs ?: throw Util.missingProperty("hasSlugs", "hasSlugs", reader),
            mediaFetchSucceeded = mediaFetchSucceeded ?: throw Util.missingProperty("mediaFetchSucceeded",
                "mediaFetchSucceeded", reader),
            subscriptionType = subscriptionType ?: throw Util.missingProperty("subscriptionType",
                "subscriptionType", reader),
            activitySessionId = activitySessionId,
            contentKeys = contentKeys ?: throw Util.missingProperty("contentKeys", "contentKeys", reader),
            cpSessionId = cpSessionId ?: throw Util.missingProperty("cpSessionId", "cpSessionId", reader),
            cpVideoIndex = cpVideoIndex ?: throw Util.missingProperty("cpVideoIndex", "cpVideoIndex", reader),
            experimentKeys = experimentKeys ?: throw Util.missingProperty("experimentKeys", "experimentKeys", reader),
            experiments = experiments ?: throw Util.missingProperty("experiments", "experiments", reader),
            interactionId = interactionId,
            monotonicTimestamp = monotonicTimestamp,
            networkType = networkType ?: throw Util.missingProperty("networkType", "networkType", reader),
            pageViewId = pageViewId ?: throw Util.missingProperty("pageViewId", "pageViewId", reader),
            partner = partner ?: throw Util.missingProperty("partner", "partner", reader),
            playbackSessionId = playbackSessionId ?: throw Util.missingProperty("playbackSessionId",
                "playbackSessionId", reader),
            productType = productType ?: throw Util.missingProperty("productType", "productType", reader),
            programBoundaryInfoBlock = programBoundaryInfoBlock,
            qoe = qoe,
            subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId",
                reader),
            videoPlayerName = videoPlayerName ?: throw Util.missingProperty("videoPlayerName", "videoPlayerName",
                reader),
            videoPlayerVersion = videoPlayerVersion ?: throw Util.missingProperty("videoPlayerVersion",
                "videoPlayerVersion", reader),
            viewingEnvironment = viewingEnvironment,
            playbackIntent = playbackIntent ?: throw Util.missingProperty("playbackIntent", "playbackIntent", reader),
            adAudioData = adAudioData,
            adErrorData = adErrorData,
            adPodData = adPodData ?: throw Util.missingProperty("adPodData", "adPodData", reader),
            adSlotData = adSlotData ?: throw Util.missingProperty("adSlotData", "adSlotData", reader),
            adSubtitleData = adSubtitleData,
            adVideoData = adVideoData,
            cause = cause ?: throw Util.missingProperty("cause", "cause", reader)
        )
    }

    /**
     * Writes every property on each call, required ones included, with no check that any value is
     * present. Whether a null optional property appears as null or is dropped depends on the
     * writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: AdPlaybackEndedEvent?): Unit {
        // This adapter does not accept a null event. Callers that need null must go through the
        // nullSafe wrapper, which handles null before it reaches here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Opens the object; it must be balanced by the endObject call at the end, or the writer is
        // left inside an unclosed object.
        writer.beginObject()
        // Each value write must follow its name call. Names are written in the same order as the
        // options list, though readers do not depend on that order.
        writer.name("actionInfoBlock")
        nullableStringAdapter.toJson(writer, value_.actionInfoBlock)
        writer.name("adActivity")
        adActivityAdapter.toJson(writer, value_.adActivity)
        writer.name("adInsertionType")
        adInsertionTypeAdapter.toJson(writer, value_.adInsertionType)
        writer.name("adPodPlacement")
        adPodPlacementAdapter.toJson(writer, value_.adPodPlacement)
        writer.name("adSessionId")
        stringAdapter.toJson(writer, value_.adSessionId)
        writer.name("hasSlugs")
        booleanAdapter.toJson(writer, value_.hasSlugs)
        writer.name("mediaFetchSucceeded")
        booleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
        writer.name("subscriptionType")
        stringAdapter.toJson(writer, value_.subscriptionType)
        writer.name("activitySessionId")
        nullableStringAdapter.toJson(writer, value_.activitySessionId)
        writer.name("contentKeys")
        mapOfStringStringAdapter.toJson(writer, value_.contentKeys)
        writer.name("cpSessionId")
        stringAdapter.toJson(writer, value_.cpSessionId)
        writer.name("cpVideoIndex")
        intAdapter.toJson(writer, value_.cpVideoIndex)
        writer.name("experimentKeys")
        listOfStringAdapter.toJson(writer, value_.experimentKeys)
        writer.name("experiments")
        listOfExperimentsDetailsAdapter.toJson(writer, value_.experiments)
        writer.name("interactionId")
        nullableStringAdapter.toJson(writer, value_.interactionId)
        writer.name("monotonicTimestamp")
        // Goes through the boxed-Integer adapter, so a null monotonicTimestamp is handed to the
        // writer as a null value.
        nullableIntAdapter.toJson(writer, value_.monotonicTimestamp)
        writer.name("networkType")
        networkTypeAdapter.toJson(writer, value_.networkType)
        writer.name("pageViewId")
        stringAdapter.toJson(writer, value_.pageViewId)
        writer.name("partner")
        partnerAdapter.toJson(writer, value_.partner)
        writer.name("playbackSessionId")
        stringAdapter.toJson(writer, value_.playbackSessionId)
        writer.name("productType")
        productTypeAdapter.toJson(writer, value_.productType)
        writer.name("programBoundaryInfoBlock")
        nullableStringAdapter.toJson(writer, value_.programBoundaryInfoBlock)
        writer.name("qoe")
        // Writes the qoe map through the untyped map adapter, which writes each value by its
        // runtime type.
        nullableMapOfStringAnyAdapter.toJson(writer, value_.qoe)
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value_.subscriptionId)
        writer.name("videoPlayerName")
        stringAdapter.toJson(writer, value_.videoPlayerName)
        writer.name("videoPlayerVersion")
        stringAdapter.toJson(writer, value_.videoPlayerVersion)
        writer.name("viewingEnvironment")
        nullableStringAdapter.toJson(writer, value_.viewingEnvironment)
        writer.name("playbackIntent")
        playbackIntentAdapter.toJson(writer, value_.playbackIntent)
        writer.name("adAudioData")
        nullableAdAudioDataAdapter.toJson(writer, value_.adAudioData)
        writer.name("adErrorData")
        nullableAdErrorDataAdapter.toJson(writer, value_.adErrorData)
        writer.name("adPodData")
        // adPodData and adSlotData use the adapters that do not accept null, matching the required
        // checks in fromJson.
        adPodDataAdapter.toJson(writer, value_.adPodData)
        writer.name("adSlotData")
        adSlotDataAdapter.toJson(writer, value_.adSlotData)
        writer.name("adSubtitleData")
        nullableAdSubtitleDataAdapter.toJson(writer, value_.adSubtitleData)
        writer.name("adVideoData")
        nullableAdVideoDataAdapter.toJson(writer, value_.adVideoData)
        writer.name("cause")
        playbackEndedCauseAdapter.toJson(writer, value_.cause)
        // Closes the object started above, which completes one event in the writer's output.
        writer.endObject()
    }
}
