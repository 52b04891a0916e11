/*
 * Converts AdVariantFetchedEvent to and from a JSON object with Moshi. The constructor asks the
 * given Moshi once for one delegate adapter per field type. Both fromJson and toJson then send
 * each of the 36 fields through those delegates, so how any single value looks in JSON is decided
 * by the delegate, not here. fromJson matches keys by index against a fixed name table and keeps
 * each value in a local. It builds the event only after the whole object is read, failing on
 * required fields that were absent or null. toJson writes the same 36 names in the same table
 * order.
 */
package com.jalnovo.sdk.pqoe.events.adPlayback

import com.fentatia.paywall.redemption.Strings
import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdAudioData
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.AdStartupData
import com.jalnovo.sdk.pqoe.models.AdSubtitleData
import com.jalnovo.sdk.pqoe.models.AdVideoData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.MediaSegmentType
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * JsonAdapter for AdVariantFetchedEvent. All delegate lookups happen in the constructor, so
 * reading or writing an event makes no further calls into Moshi's registry.
 */
class AdVariantFetchedEventJsonAdapter(moshi: Moshi) : JsonAdapter<AdVariantFetchedEvent>() {
    /**
     * The position of each name here is the branch number in fromJson's when. Inserting, removing
     * or reordering a name means renumbering every branch after it. For example, "adSessionId" is
     * fifth, so selectName returns 4 and branch 4 reads it. Keys must match exactly, including
     * case.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("actionInfoBlock", "adActivity", "adInsertionType", "adPodPlacement",
            "adSessionId", "hasSlugs", "mediaFetchSucceeded", "subscriptionType",
            "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys",
            "experiments", "interactionId", "monotonicTimestamp", "networkType", "pageViewId",
            "partner", "playbackSessionId", "productType", "programBoundaryInfoBlock", "qoe",
            "subscriptionId", "videoPlayerName", "videoPlayerVersion", "viewingEnvironment",
            "playbackIntent", "adAudioData", "adPodData", "adSlotData", "adStartupData",
            "adSubtitleData", "adVideoData", "mediaSegmentType", "serverRequest")

    /**
     * One adapter per type is reused for every field of that type. This nullable String adapter
     * also serves activitySessionId, interactionId, programBoundaryInfoBlock and
     * viewingEnvironment, and none of them is checked for null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "actionInfoBlock")

    /**
     * Non-null delegates for the required ad descriptors. How each value maps to JSON is decided
     * by that type's own adapter in the given Moshi.
     */
    private val adActivityAdapter: JsonAdapter<AdActivity> = moshi.adapter(AdActivity::class.java,
        emptySet(), "adActivity")

    private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> =
        moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

    private val adPodPlacementAdapter: JsonAdapter<AdPodPlacement> =
        moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

    /**
     * Non-null String adapter shared by eight required fields, from adSessionId to
     * videoPlayerVersion. In fromJson, a JSON null for any of them ends in unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "adSessionId")

    /**
     * Primitive boolean adapter shared by hasSlugs and mediaFetchSucceeded. Both are required, and
     * a JSON null is rejected rather than read as false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "hasSlugs")

    /**
     * Types.newParameterizedType builds the full Map<String, String> type, because the class
     * literal alone carries no type arguments and Moshi needs them to choose the key and value
     * adapters.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
            String::class.java), emptySet(), "contentKeys")

    /**
     * Primitive Int adapter for the required cpVideoIndex. nullableIntAdapter below uses the boxed
     * type instead, so that null is allowed there.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "cpVideoIndex")

    /**
     * Required list. An empty JSON array is accepted and yields an empty list, which differs from
     * an absent key: an absent key fails with missingProperty.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "experimentKeys")

    /**
     * Each list element is read by the ExperimentsDetails adapter from the same Moshi. The list
     * itself is required, although it may be empty.
     */
    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java),
            emptySet(), "experiments")

    /**
     * Boxed Integer adapter, so monotonicTimestamp may be null or absent. Values are read as a
     * 32-bit Int, so a JSON number outside Int range makes the reader throw rather than wrap.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "monotonicTimestamp")

    private val networkTypeAdapter: JsonAdapter<NetworkType> =
        moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java,
        emptySet(), "partner")

    private val productTypeAdapter: JsonAdapter<ProductType> =
        moshi.adapter(ProductType::class.java, emptySet(), "productType")

    /**
     * Values are typed Any, so Moshi reads them as plain JSON shapes: a number becomes a Double (3
     * is read as 3.0), an object becomes a map and an array becomes a list. The whole map may be
     * null or absent.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java),
            emptySet(), "qoe")

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
        moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

    /**
     * The audio, subtitle and video data adapters are nullable, so those sections may be null or
     * missing. Pod, slot and startup data below are required.
     */
    private val nullableAdAudioDataAdapter: JsonAdapter<AdAudioData?> =
        moshi.adapter(AdAudioData::class.java, emptySet(), "adAudioData")

    private val adPodDataAdapter: JsonAdapter<AdPodData> =
        moshi.adapter(AdPodData::class.java, emptySet(), "adPodData")

    private val adSlotDataAdapter: JsonAdapter<AdSlotData> =
        moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")

    private val adStartupDataAdapter: JsonAdapter<AdStartupData> =
        moshi.adapter(AdStartupData::class.java, emptySet(), "adStartupData")

    private val nullableAdSubtitleDataAdapter: JsonAdapter<AdSubtitleData?> =
        moshi.adapter(AdSubtitleData::class.java, emptySet(), "adSubtitleData")

    private val nullableAdVideoDataAdapter: JsonAdapter<AdVideoData?> =
        moshi.adapter(AdVideoData::class.java, emptySet(), "adVideoData")

    private val mediaSegmentTypeAdapter: JsonAdapter<MediaSegmentType> =
        moshi.adapter(MediaSegmentType::class.java, emptySet(), "mediaSegmentType")

    private val serverRequestAdapter: JsonAdapter<ServerRequest> =
        moshi.adapter(ServerRequest::class.java, emptySet(), "serverRequest")

    /**
     * Returns a label produced by Strings.buildString from the given text. It plays no part in
     * reading or writing.
     */
    override fun toString(): String {
        return Strings.buildString(43, "GeneratedJsonAdapter(AdVariantFetchedEvent)")
    }

    /**
     * Reads one JSON object into an event in a single pass. Keys may arrive in any order. A
     * required key given as null fails at once with unexpectedNull, which names the key and the
     * reader path. A required key that never appears fails after the object ends, with
     * missingProperty. A repeated key overwrites its earlier value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): AdVariantFetchedEvent {
        // Every local starts as null, meaning "not seen yet". For nullable fields, an explicit
        // JSON null and an absent key both end as null, so the built event cannot tell them apart.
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
        var adPodData: AdPodData? = null
        var adSlotData: AdSlotData? = null
        var adStartupData: AdStartupData? = null
        var adSubtitleData: AdSubtitleData? = null
        var adVideoData: AdVideoData? = null
        var mediaSegmentType: MediaSegmentType? = null
        var serverRequest: ServerRequest? = null
        // The input must be a JSON object. Any other token here makes the reader throw before any
        // field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key against options and returns its index, or -1 when
            // the key is not in the table.
            when (reader.selectName(this.options)) {
                // Nullable fields take whatever the delegate returns, null included, with no
                // check.
                0 -> actionInfoBlock = this.nullableStringAdapter.fromJson(reader)
                // For required fields, the elvis throw turns a JSON null into a JsonDataException
                // here, so no key after it is read.
                1 -> adActivity = this.adActivityAdapter.fromJson(reader) ?: throw unexpectedNull("adActivity", "adActivity", reader)
                2 -> adInsertionType = this.adInsertionTypeAdapter.fromJson(reader) ?: throw unexpectedNull("adInsertionType", "adInsertionType", reader)
                3 -> adPodPlacement = this.adPodPlacementAdapter.fromJson(reader) ?: throw unexpectedNull("adPodPlacement", "adPodPlacement", reader)
                4 -> adSessionId = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("adSessionId", "adSessionId", reader)
                5 -> hasSlugs = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasSlugs", "hasSlugs", reader)
                6 -> mediaFetchSucceeded = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
                7 -> subscriptionType = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("subscriptionType", "subscriptionType", reader)
                8 -> activitySessionId = this.nullableStringAdapter.fromJson(reader)
                9 -> contentKeys = this.mapOfStringStringAdapter.fromJson(reader) ?: throw unexpectedNull("contentKeys", "contentKeys", reader)
                10 -> cpSessionId = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("cpSessionId", "cpSessionId", reader)
                11 -> cpVideoIndex = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
                12 -> experimentKeys = this.listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("experimentKeys", "experimentKeys", reader)
                13 -> experiments = this.listOfExperimentsDetailsAdapter.fromJson(reader) ?: throw unexpectedNull("experiments", "experiments", reader)
                14 -> interactionId = this.nullableStringAdapter.fromJson(reader)
                15 -> monotonicTimestamp = this.nullableIntAdapter.fromJson(reader)
                16 -> networkType = this.networkTypeAdapter.fromJson(reader) ?: throw unexpectedNull("networkType", "networkType", reader)
                17 -> pageViewId = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("pageViewId", "pageViewId", reader)
                18 -> partner = this.partnerAdapter.fromJson(reader) ?: throw unexpectedNull("partner", "partner", reader)
                19 -> playbackSessionId = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("playbackSessionId", "playbackSessionId", reader)
                20 -> productType = this.productTypeAdapter.fromJson(reader) ?: throw unexpectedNull("productType", "productType", reader)
                21 -> programBoundaryInfoBlock = this.nullableStringAdapter.fromJson(reader)
                22 -> qoe = this.nullableMapOfStringAnyAdapter.fromJson(reader)
                23 -> subscriptionId = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("subscriptionId", "subscriptionId", reader)
                24 -> videoPlayerName = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("videoPlayerName", "videoPlayerName", reader)
                25 -> videoPlayerVersion = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
                26 -> viewingEnvironment = this.nullableStringAdapter.fromJson(reader)
                27 -> playbackIntent = this.playbackIntentAdapter.fromJson(reader) ?: throw unexpectedNull("playbackIntent", "playbackIntent", reader)
                28 -> adAudioData = this.nullableAdAudioDataAdapter.fromJson(reader)
                29 -> adPodData = this.adPodDataAdapter.fromJson(reader) ?: throw unexpectedNull("adPodData", "adPodData", reader)
                30 -> adSlotData = this.adSlotDataAdapter.fromJson(reader) ?: throw unexpectedNull("adSlotData", "adSlotData", reader)
                31 -> adStartupData = this.adStartupDataAdapter.fromJson(reader) ?: throw unexpectedNull("adStartupData", "adStartupData", reader)
                32 -> adSubtitleData = this.nullableAdSubtitleDataAdapter.fromJson(reader)
                33 -> adVideoData = this.nullableAdVideoDataAdapter.fromJson(reader)
                34 -> mediaSegmentType = this.mediaSegmentTypeAdapter.fromJson(reader) ?: throw unexpectedNull("mediaSegmentType", "mediaSegmentType", reader)
                35 -> serverRequest = this.serverRequestAdapter.fromJson(reader) ?: throw unexpectedNull("serverRequest", "serverRequest", reader)
                -1 -> {
                    // Unknown keys are dropped. skipName discards the key that selectName could
                    // not match, and skipValue discards its whole value, nested objects and arrays
                    // included, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the presence checks, so a missing required field is reported only
        // after the whole object has been consumed.
        reader.endObject()
        // Named arguments bind each local to its constructor parameter. Arguments are evaluated in
        // the order written, so when several required fields are missing, the exception names the
        // first in this list: adActivity is reported before adInsertionType, and so on.
        return AdVariantFetchedEvent(actionInfoBlock = actionInfoBlock, adActivity =
            adActivity ?: throw missingProperty("adActivity", "adActivity", reader),
            adInsertionType = adInsertionType ?: throw
            missingProperty("adInsertionType", "adInsertionType",
                reader), adPodPlacement = adPodPlacement ?: throw
            missingProperty("adPodPlacement", "adPodPlacement",
                reader), adSessionId = adSessionId ?: throw missingProperty("adSessionId",
            "adSessionId", reader), hasSlugs = hasSlugs ?: throw missingProperty("hasSlugs",
            "hasSlugs", reader), mediaFetchSucceeded = mediaFetchSucceeded ?:
        throw missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader),
            subscriptionType = subscriptionType ?: throw
            missingProperty("subscriptionType", "subscriptionType",
                reader), activitySessionId = activitySessionId, contentKeys = contentKeys
            ?: throw missingProperty("contentKeys", "contentKeys", reader), cpSessionId =
            cpSessionId ?: throw missingProperty("cpSessionId", "cpSessionId", reader),
            cpVideoIndex = cpVideoIndex ?: throw missingProperty("cpVideoIndex",
                "cpVideoIndex", reader), experimentKeys = experimentKeys ?:
        throw missingProperty("experimentKeys", "experimentKeys", reader), experiments =
            experiments ?: throw missingProperty("experiments", "experiments", reader),
            interactionId = interactionId, monotonicTimestamp = monotonicTimestamp,
            networkType = networkType ?: throw missingProperty("networkType", "networkType", reader),
            pageViewId = pageViewId ?: throw missingProperty("pageViewId", "pageViewId", reader),
            partner = partner ?: throw missingProperty("partner", "partner", reader),
            playbackSessionId = playbackSessionId ?: throw
            missingProperty("playbackSessionId", "playbackSessionId",
                reader), productType = productType ?: throw
            missingProperty("productType", "productType", reader), programBoundaryInfoBlock =
            programBoundaryInfoBlock, qoe = qoe, subscriptionId =
            subscriptionId ?: throw missingProperty("subscriptionId", "subscriptionId", reader),
            videoPlayerName = videoPlayerName ?: throw
            missingProperty("videoPlayerName", "videoPlayerName", reader),
            videoPlayerVersion = videoPlayerVersion ?: throw
            missingProperty("videoPlayerVersion", "videoPlayerVersion", reader),
            viewingEnvironment = viewingEnvironment, playbackIntent =
            playbackIntent ?: throw missingProperty("playbackIntent", "playbackIntent", reader),
            adAudioData = adAudioData, adPodData =
            adPodData ?: throw missingProperty("adPodData", "adPodData", reader), adSlotData =
            adSlotData ?: throw missingProperty("adSlotData", "adSlotData", reader),
            adStartupData = adStartupData ?: throw
            missingProperty("adStartupData", "adStartupData", reader),
            adSubtitleData = adSubtitleData, adVideoData = adVideoData,
            mediaSegmentType = mediaSegmentType ?: throw
            missingProperty("mediaSegmentType", "mediaSegmentType",
                reader), serverRequest = serverRequest ?: throw
            missingProperty("serverRequest", "serverRequest", reader))
    }

    /**
     * Writes every field of a non-null event under the same names fromJson reads. A null event is
     * refused; wrapping this adapter with nullSafe() lets null be written as JSON null. Null
     * nullable fields are still passed to their delegates. Whether the name and a null then appear
     * in the output depends on the writer's serializeNulls setting, which drops both when off.
     */
    override fun toJson(writer: JsonWriter, value_: AdVariantFetchedEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The order of the name/value pairs below mirrors options, so output follows the read
        // table. fromJson does not rely on that order when reading.
        writer.beginObject()
        writer.name("actionInfoBlock")
        // Each writer.name call must be followed by exactly one value from a delegate, or the
        // writer rejects the next name.
        this.nullableStringAdapter.toJson(writer, value_.actionInfoBlock)
        writer.name("adActivity")
        this.adActivityAdapter.toJson(writer, value_.adActivity)
        writer.name("adInsertionType")
        this.adInsertionTypeAdapter.toJson(writer, value_.adInsertionType)
        writer.name("adPodPlacement")
        this.adPodPlacementAdapter.toJson(writer, value_.adPodPlacement)
        writer.name("adSessionId")
        this.stringAdapter.toJson(writer, value_.adSessionId)
        writer.name("hasSlugs")
        this.booleanAdapter.toJson(writer, value_.hasSlugs)
        writer.name("mediaFetchSucceeded")
        this.booleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
        writer.name("subscriptionType")
        this.stringAdapter.toJson(writer, value_.subscriptionType)
        writer.name("activitySessionId")
        this.nullableStringAdapter.toJson(writer, value_.activitySessionId)
        writer.name("contentKeys")
        this.mapOfStringStringAdapter.toJson(writer, value_.contentKeys)
        writer.name("cpSessionId")
        this.stringAdapter.toJson(writer, value_.cpSessionId)
        writer.name("cpVideoIndex")
        this.intAdapter.toJson(writer, value_.cpVideoIndex)
        writer.name("experimentKeys")
        this.listOfStringAdapter.toJson(writer, value_.experimentKeys)
        writer.name("experiments")
        this.listOfExperimentsDetailsAdapter.toJson(writer, value_.experiments)
        writer.name("interactionId")
        this.nullableStringAdapter.toJson(writer, value_.interactionId)
        writer.name("monotonicTimestamp")
        // monotonicTimestamp goes through the boxed adapter, so a null here does not fail.
        this.nullableIntAdapter.toJson(writer, value_.monotonicTimestamp)
        writer.name("networkType")
        this.networkTypeAdapter.toJson(writer, value_.networkType)
        writer.name("pageViewId")
        this.stringAdapter.toJson(writer, value_.pageViewId)
        writer.name("partner")
        this.partnerAdapter.toJson(writer, value_.partner)
        writer.name("playbackSessionId")
        this.stringAdapter.toJson(writer, value_.playbackSessionId)
        writer.name("productType")
        this.productTypeAdapter.toJson(writer, value_.productType)
        writer.name("programBoundaryInfoBlock")
        this.nullableStringAdapter.toJson(writer, value_.programBoundaryInfoBlock)
        writer.name("qoe")
        // Each qoe value is written according to its runtime type, so a Double read earlier is
        // written back as a JSON number, for example 3.0.
        this.nullableMapOfStringAnyAdapter.toJson(writer, value_.qoe)
        writer.name("subscriptionId")
        this.stringAdapter.toJson(writer, value_.subscriptionId)
        writer.name("videoPlayerName")
        this.stringAdapter.toJson(writer, value_.videoPlayerName)
        writer.name("videoPlayerVersion")
        this.stringAdapter.toJson(writer, value_.videoPlayerVersion)
        writer.name("viewingEnvironment")
        this.nullableStringAdapter.toJson(writer, value_.viewingEnvironment)
        writer.name("playbackIntent")
        this.playbackIntentAdapter.toJson(writer, value_.playbackIntent)
        writer.name("adAudioData")
        // The three nullable ad data sections follow the same null rule as the other nullable
        // fields above.
        this.nullableAdAudioDataAdapter.toJson(writer, value_.adAudioData)
        writer.name("adPodData")
        this.adPodDataAdapter.toJson(writer, value_.adPodData)
        writer.name("adSlotData")
        this.adSlotDataAdapter.toJson(writer, value_.adSlotData)
        writer.name("adStartupData")
        this.adStartupDataAdapter.toJson(writer, value_.adStartupData)
        writer.name("adSubtitleData")
        this.nullableAdSubtitleDataAdapter.toJson(writer, value_.adSubtitleData)
        writer.name("adVideoData")
        this.nullableAdVideoDataAdapter.toJson(writer, value_.adVideoData)
        writer.name("mediaSegmentType")
        this.mediaSegmentTypeAdapter.toJson(writer, value_.mediaSegmentType)
        writer.name("serverRequest")
        // serverRequest is the last entry in options, so it closes both the table and the written
        // object.
        this.serverRequestAdapter.toJson(writer, value_.serverRequest)
        writer.endObject()
    }
}
