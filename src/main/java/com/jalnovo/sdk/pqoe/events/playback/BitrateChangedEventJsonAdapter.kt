/*
 * Converts BitrateChangedEvent values to and from JSON objects through Moshi, with one JSON key
 * per event property. The constructor looks up one delegate adapter per property type, and both
 * fromJson and toJson reuse those fields on every call. Reading walks the object key by key,
 * matches each key to its position in the options table, and keeps each value in a local. The
 * event is built only after the closing brace, and reading throws when a required property was
 * sent as null or never sent. Writing emits all 48 keys in the same order as the options table.
 */
package com.jalnovo.sdk.pqoe.events.playback

import com.fentatia.paywall.redemption.Strings
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackActivity
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to look up delegate adapters while the fields below are
 * initialised; it is not stored, so adapters added to Moshi afterwards are never seen by this
 * instance. Apart from those fields the adapter keeps no state between calls, so one instance can
 * serve repeated reads and writes.
 */
class BitrateChangedEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BitrateChangedEvent>() {
    /**
     * The position of each name in this list is the index that selectName returns, so it must
     * match its branch in fromJson's when. Adding or reordering a name without renumbering those
     * branches would send values into the wrong locals. For example, "cpVideoIndex" sits at index
     * 4 and lands in the cpVideoIndex branch, while a key not in this list yields -1. Matching is
     * on the exact key text.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock",
        "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys",
        "experiments", "interactionId", "monotonicTimestamp", "networkType", "pageViewId",
        "partner", "playbackSessionId", "productType", "programBoundaryInfoBlock",
        "playbackIntent", "qoe", "subscriptionId", "videoPlayerName", "videoPlayerVersion",
        "viewingEnvironment", "adInsertionType", "adPlayheadPosition", "adPodData",
        "adPodPlacement", "adSessionId", "adSlotData", "audioBitrate", "cdnName",
        "clientGroupIds", "hasSlugs", "liveLatencyAmount", "localMedia",
        "maxAllowedVideoBitrate", "maxAttainedBitrate", "mediaFetchSucceeded", "mediaTitle",
        "periodType", "playbackActivity", "playheadPosition", "presentationType", "streamUrl",
        "serverGroupIds", "segmentPosition", "subscriptionType", "videoAverageBitrate",
        "preloaded", "videoBitrate")

    /**
     * Every nullable String property shares this adapter, such as interactionId, adSessionId and
     * serverGroupIds, not only actionInfoBlock. The last argument only labels the lookup, so one
     * adapter can serve many properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "actionInfoBlock")
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
            "contentKeys")
    /**
     * Backs the required String properties such as cpSessionId, pageViewId and streamUrl. Its
     * declared non-null type does not stop fromJson from returning null, so each call site in
     * fromJson still guards the result with an elvis throw.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cpSessionId")
    /**
     * Int::class.java is the primitive int type and backs the required cpVideoIndex and
     * maxAttainedBitrate. nullableIntAdapter below asks for javaObjectType, the boxed Integer, so
     * a JSON null can come back as a Kotlin null for monotonicTimestamp and adPlayheadPosition.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "cpVideoIndex")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "experimentKeys")
    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java), emptySet(),
            "experiments")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "monotonicTimestamp")
    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java,
        emptySet(), "networkType")
    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(),
        "partner")
    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java,
        emptySet(), "productType")
    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
        moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")
    /**
     * The values in qoe are typed Any, so their runtime shape follows the JSON itself, with nested
     * objects as maps, arrays as lists and numbers as Double. For example, {"stall": 2} gives the
     * value 2.0. Among the map properties, only this one may be null.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "qoe")
    private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> =
        moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")
    /**
     * The three ad pod and slot objects use nullable adapters, so they may be absent or null.
     * adInsertionType, just above, uses a non-null adapter and is required.
     */
    private val nullableAdPodDataAdapter: JsonAdapter<AdPodData?> =
        moshi.adapter(AdPodData::class.java, emptySet(), "adPodData")
    private val nullableAdPodPlacementAdapter: JsonAdapter<AdPodPlacement?> =
        moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")
    private val nullableAdSlotDataAdapter: JsonAdapter<AdSlotData?> =
        moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")
    /**
     * Backs the five required Long properties: audioBitrate, maxAllowedVideoBitrate,
     * playheadPosition, videoAverageBitrate and videoBitrate. The boxed-type nullableLongAdapter
     * covers only liveLatencyAmount and segmentPosition.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "audioBitrate")
    /**
     * Backs hasSlugs, localMedia, mediaFetchSucceeded and preloaded, all of which are required, so
     * none of them can be null in a decoded event.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hasSlugs")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "liveLatencyAmount")
    private val periodTypeAdapter: JsonAdapter<PeriodType> = moshi.adapter(PeriodType::class.java,
        emptySet(), "periodType")
    private val playbackActivityAdapter: JsonAdapter<PlaybackActivity> =
        moshi.adapter(PlaybackActivity::class.java, emptySet(), "playbackActivity")
    private val presentationTypeAdapter: JsonAdapter<PresentationType> =
        moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")

    /**
     * Reads exactly one JSON object and leaves the reader just past its closing brace. Inside
     * with(reader), this is the reader, so the same reader goes to each delegate and to the Util
     * error helpers, and the thrown exceptions can report the current JSON path.
     */
    override fun fromJson(reader: JsonReader): BitrateChangedEvent = with(reader) {
        beginObject()
        // Every property starts as a null local, including the required ones, so after the loop
        // null means the key was never seen. Required properties thus tell a present JSON null,
        // rejected inside the loop, apart from an absent key, rejected when the event is built.
        // contentKeys is declared first here but has option index 2; the order of these locals has
        // no effect.
        var contentKeys: Map<String, String>? = null
        var actionInfoBlock: String? = null
        var activitySessionId: String? = null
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
        var playbackIntent: PlaybackIntent? = null
        var qoe: Map<String, Any>? = null
        var subscriptionId: String? = null
        var videoPlayerName: String? = null
        var videoPlayerVersion: String? = null
        var viewingEnvironment: String? = null
        var adInsertionType: AdInsertionType? = null
        var adPlayheadPosition: Int? = null
        var adPodData: AdPodData? = null
        var adPodPlacement: AdPodPlacement? = null
        var adSessionId: String? = null
        var adSlotData: AdSlotData? = null
        var audioBitrate: Long? = null
        var cdnName: String? = null
        var clientGroupIds: String? = null
        var hasSlugs: Boolean? = null
        var liveLatencyAmount: Long? = null
        var localMedia: Boolean? = null
        var maxAllowedVideoBitrate: Long? = null
        var maxAttainedBitrate: Int? = null
        var mediaFetchSucceeded: Boolean? = null
        var mediaTitle: String? = null
        var periodType: PeriodType? = null
        var playbackActivity: PlaybackActivity? = null
        var playheadPosition: Long? = null
        var presentationType: PresentationType? = null
        var streamUrl: String? = null
        var serverGroupIds: String? = null
        var segmentPosition: Long? = null
        var subscriptionType: String? = null
        var videoAverageBitrate: Long? = null
        var preloaded: Boolean? = null
        var videoBitrate: Long? = null
        // Keys may arrive in any order. When a key repeats, the later value overwrites the earlier
        // one. For example, two "videoBitrate" keys with 100 and then 200 leave 200.
        while (hasNext()) {
            when (selectName(options)) {
                // Optional properties keep whatever the delegate returns, so a JSON null and a
                // missing key both end up as null in the event.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(this)
                1 -> activitySessionId = nullableStringAdapter.fromJson(this)
                // Required properties fail at once when the JSON value is null. The unexpectedNull
                // error names the property and the reader's path before the rest of the object is
                // read, so for {"contentKeys": null} endObject is never reached. Both name
                // arguments are equal for every property here, so renaming a JSON key means
                // changing both arguments and the options entry.
                2 -> contentKeys = mapOfStringStringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "contentKeys", "contentKeys", this)
                3 -> cpSessionId = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("cpSessionId",
                    "cpSessionId", this)
                4 -> cpVideoIndex = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("cpVideoIndex",
                    "cpVideoIndex", this)
                5 -> experimentKeys = listOfStringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "experimentKeys", "experimentKeys", this)
                6 -> experiments = listOfExperimentsDetailsAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "experiments", "experiments", this)
                7 -> interactionId = nullableStringAdapter.fromJson(this)
                // The boxed-Int adapter lets monotonicTimestamp be null without an error, unlike
                // cpVideoIndex above.
                8 -> monotonicTimestamp = nullableIntAdapter.fromJson(this)
                9 -> networkType = networkTypeAdapter.fromJson(this) ?: throw Util.unexpectedNull("networkType",
                    "networkType", this)
                10 -> pageViewId = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("pageViewId",
                    "pageViewId", this)
                11 -> partner = partnerAdapter.fromJson(this) ?: throw Util.unexpectedNull("partner", "partner",
                    this)
                12 -> playbackSessionId = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "playbackSessionId", "playbackSessionId", this)
                13 -> productType = productTypeAdapter.fromJson(this) ?: throw Util.unexpectedNull("productType",
                    "productType", this)
                14 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(this)
                15 -> playbackIntent = playbackIntentAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "playbackIntent", "playbackIntent", this)
                16 -> qoe = nullableMapOfStringAnyAdapter.fromJson(this)
                17 -> subscriptionId = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("subscriptionId",
                    "subscriptionId", this)
                18 -> videoPlayerName = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("videoPlayerName",
                    "videoPlayerName", this)
                19 -> videoPlayerVersion = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "videoPlayerVersion", "videoPlayerVersion", this)
                20 -> viewingEnvironment = nullableStringAdapter.fromJson(this)
                21 -> adInsertionType = adInsertionTypeAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "adInsertionType", "adInsertionType", this)
                22 -> adPlayheadPosition = nullableIntAdapter.fromJson(this)
                23 -> adPodData = nullableAdPodDataAdapter.fromJson(this)
                24 -> adPodPlacement = nullableAdPodPlacementAdapter.fromJson(this)
                25 -> adSessionId = nullableStringAdapter.fromJson(this)
                26 -> adSlotData = nullableAdSlotDataAdapter.fromJson(this)
                27 -> audioBitrate = longAdapter.fromJson(this) ?: throw Util.unexpectedNull("audioBitrate",
                    "audioBitrate", this)
                28 -> cdnName = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("cdnName", "cdnName",
                    this)
                29 -> clientGroupIds = nullableStringAdapter.fromJson(this)
                30 -> hasSlugs = booleanAdapter.fromJson(this) ?: throw Util.unexpectedNull("hasSlugs", "hasSlugs",
                    this)
                31 -> liveLatencyAmount = nullableLongAdapter.fromJson(this)
                32 -> localMedia = booleanAdapter.fromJson(this) ?: throw Util.unexpectedNull("localMedia",
                    "localMedia", this)
                33 -> maxAllowedVideoBitrate = longAdapter.fromJson(this)
                      ?: throw Util.unexpectedNull("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", this)
                34 -> maxAttainedBitrate = intAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "maxAttainedBitrate", "maxAttainedBitrate", this)
                35 -> mediaFetchSucceeded = booleanAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "mediaFetchSucceeded", "mediaFetchSucceeded", this)
                36 -> mediaTitle = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("mediaTitle",
                    "mediaTitle", this)
                37 -> periodType = periodTypeAdapter.fromJson(this) ?: throw Util.unexpectedNull("periodType",
                    "periodType", this)
                38 -> playbackActivity = playbackActivityAdapter.fromJson(this)
                      ?: throw Util.unexpectedNull("playbackActivity", "playbackActivity", this)
                39 -> playheadPosition = longAdapter.fromJson(this)
                      ?: throw Util.unexpectedNull("playheadPosition", "playheadPosition", this)
                40 -> presentationType = presentationTypeAdapter.fromJson(this)
                      ?: throw Util.unexpectedNull("presentationType", "presentationType", this)
                41 -> streamUrl = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("streamUrl",
                    "streamUrl", this)
                42 -> serverGroupIds = nullableStringAdapter.fromJson(this)
                43 -> segmentPosition = nullableLongAdapter.fromJson(this)
                44 -> subscriptionType = nullableStringAdapter.fromJson(this)
                45 -> videoAverageBitrate = longAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "videoAverageBitrate", "videoAverageBitrate", this)
                46 -> preloaded = booleanAdapter.fromJson(this) ?: throw Util.unexpectedNull("preloaded",
                    "preloaded", this)
                47 -> videoBitrate = longAdapter.fromJson(this) ?: throw Util.unexpectedNull("videoBitrate",
                    "videoBitrate", this)
                -1 -> {
                    // Unknown name: skip it together with its value
                    skipName()
                    skipValue()
                }
            }
        }
        // Consumes the closing brace before any missing-property check runs. A malformed or
        // truncated object therefore fails as a reader error, not as a missing property.
        endObject()
        // Arguments are evaluated in the order written, so when several required keys are missing
        // the error names the first one in this list. For example, {"cpVideoIndex": 3, "extra": 1}
        // skips "extra" and then fails on contentKeys, not on cpSessionId or any later field.
        // Because the arguments are named, this order need not match the constructor's parameter
        // order.
        BitrateChangedEvent(
            contentKeys = contentKeys ?: throw Util.missingProperty("contentKeys", "contentKeys", this),
            actionInfoBlock = actionInfoBlock,
            activitySessionId = activitySessionId,
            cpSessionId = cpSessionId ?: throw Util.missingProperty("cpSessionId", "cpSessionId", this),
            cpVideoIndex = cpVideoIndex ?: throw Util.missingProperty("cpVideoIndex", "cpVideoIndex", this),
            experimentKeys = experimentKeys ?: throw Util.missingProperty("experimentKeys", "experimentKeys", this),
            experiments = experiments ?: throw Util.missingProperty("experiments", "experiments", this),
            interactionId = interactionId,
            monotonicTimestamp = monotonicTimestamp,
            networkType = networkType ?: throw Util.missingProperty("networkType", "networkType", this),
            pageViewId = pageViewId ?: throw Util.missingProperty("pageViewId", "pageViewId", this),
            partner = partner ?: throw Util.missingProperty("partner", "partner", this),
            playbackSessionId = playbackSessionId ?: throw Util.missingProperty("playbackSessionId",
                                                               "playbackSessionId", this),
            productType = productType ?: throw Util.missingProperty("productType", "productType", this),
            programBoundaryInfoBlock = programBoundaryInfoBlock,
            playbackIntent = playbackIntent ?: throw Util.missingProperty("playbackIntent", "playbackIntent", this),
            qoe = qoe,
            subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId", this),
            videoPlayerName = videoPlayerName ?: throw Util.missingProperty("videoPlayerName", "videoPlayerName",
                                                           this),
            videoPlayerVersion = videoPlayerVersion ?: throw Util.missingProperty("videoPlayerVersion",
                                                                 "videoPlayerVersion", this),
            viewingEnvironment = viewingEnvironment,
            adInsertionType = adInsertionType ?: throw Util.missingProperty("adInsertionType", "adInsertionType",
                                                           this),
            adPlayheadPosition = adPlayheadPosition,
            adPodData = adPodData,
            adPodPlacement = adPodPlacement,
            adSessionId = adSessionId,
            adSlotData = adSlotData,
            audioBitrate = audioBitrate ?: throw Util.missingProperty("audioBitrate", "audioBitrate", this),
            cdnName = cdnName ?: throw Util.missingProperty("cdnName", "cdnName", this),
            clientGroupIds = clientGroupIds,
            hasSlugs = hasSlugs ?: throw Util.missingProperty("hasSlugs", "hasSlugs", this),
            liveLatencyAmount = liveLatencyAmount,
            localMedia = localMedia ?: throw Util.missingProperty("localMedia", "localMedia", this),
            maxAllowedVideoBitrate = maxAllowedVideoBitrate
                ?: throw Util.missingProperty("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", this),
            maxAttainedBitrate = maxAttainedBitrate
                ?: throw Util.missingProperty("maxAttainedBitrate", "maxAttainedBitrate", this),
            mediaFetchSucceeded = mediaFetchSucceeded
                ?: throw Util.missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", this),
            mediaTitle = mediaTitle ?: throw Util.missingProperty("mediaTitle", "mediaTitle", this),
            periodType = periodType ?: throw Util.missingProperty("periodType", "periodType", this),
            playbackActivity = playbackActivity
                ?: throw Util.missingProperty("playbackActivity", "playbackActivity", this),
            playheadPosition = playheadPosition
                ?: throw Util.missingProperty("playheadPosition", "playheadPosition", this),
            presentationType = presentationType
                ?: throw Util.missingProperty("presentationType", "presentationType", this),
            streamUrl = streamUrl ?: throw Util.missingProperty("streamUrl", "streamUrl", this),
            serverGroupIds = serverGroupIds,
            segmentPosition = segmentPosition,
            subscriptionType = subscriptionType,
            videoAverageBitrate = videoAverageBitrate
                ?: throw Util.missingProperty("videoAverageBitrate", "videoAverageBitrate", this),
            preloaded = preloaded ?: throw Util.missingProperty("preloaded", "preloaded", this),
            videoBitrate = videoBitrate ?: throw Util.missingProperty("videoBitrate", "videoBitrate", this))
    }

    /**
     * Writes one JSON object whose keys follow the order of the options table, so reading the
     * output back through fromJson visits indices 0 to 47 in sequence. Every key is named on every
     * call. For a null optional value a null is written after the name, and Moshi's writer drops
     * that pair unless serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value_: BitrateChangedEvent?)  {
        // A null event is rejected instead of being written as JSON null. Callers that need null
        // support wrap this adapter with nullSafe(), which deals with null before this method is
        // reached.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        with(writer) {
            // Opens the object, which the endObject call at the end must balance; a caller's
            // writer is left at the same nesting depth it had on entry.
            beginObject()
            // Each name call must be followed by exactly one value written by the delegate.
            // Moshi's writer throws if two names come in a row or if a value inside an object has
            // no name.
            name("actionInfoBlock"); nullableStringAdapter.toJson(this, value_.actionInfoBlock)
            name("activitySessionId"); nullableStringAdapter.toJson(this, value_.activitySessionId)
            name("contentKeys"); mapOfStringStringAdapter.toJson(this, value_.contentKeys)
            name("cpSessionId"); stringAdapter.toJson(this, value_.cpSessionId)
            name("cpVideoIndex"); intAdapter.toJson(this, value_.cpVideoIndex)
            name("experimentKeys"); listOfStringAdapter.toJson(this, value_.experimentKeys)
            name("experiments"); listOfExperimentsDetailsAdapter.toJson(this, value_.experiments)
            name("interactionId"); nullableStringAdapter.toJson(this, value_.interactionId)
            name("monotonicTimestamp"); nullableIntAdapter.toJson(this, value_.monotonicTimestamp)
            name("networkType"); networkTypeAdapter.toJson(this, value_.networkType)
            name("pageViewId"); stringAdapter.toJson(this, value_.pageViewId)
            name("partner"); partnerAdapter.toJson(this, value_.partner)
            name("playbackSessionId"); stringAdapter.toJson(this, value_.playbackSessionId)
            name("productType"); productTypeAdapter.toJson(this, value_.productType)
            name("programBoundaryInfoBlock"); nullableStringAdapter.toJson(this, value_.programBoundaryInfoBlock)
            name("playbackIntent"); playbackIntentAdapter.toJson(this, value_.playbackIntent)
            name("qoe"); nullableMapOfStringAnyAdapter.toJson(this, value_.qoe)
            name("subscriptionId"); stringAdapter.toJson(this, value_.subscriptionId)
            name("videoPlayerName"); stringAdapter.toJson(this, value_.videoPlayerName)
            name("videoPlayerVersion"); stringAdapter.toJson(this, value_.videoPlayerVersion)
            name("viewingEnvironment"); nullableStringAdapter.toJson(this, value_.viewingEnvironment)
            name("adInsertionType"); adInsertionTypeAdapter.toJson(this, value_.adInsertionType)
            name("adPlayheadPosition"); nullableIntAdapter.toJson(this, value_.adPlayheadPosition)
            name("adPodData"); nullableAdPodDataAdapter.toJson(this, value_.adPodData)
            name("adPodPlacement"); nullableAdPodPlacementAdapter.toJson(this, value_.adPodPlacement)
            name("adSessionId"); nullableStringAdapter.toJson(this, value_.adSessionId)
            name("adSlotData"); nullableAdSlotDataAdapter.toJson(this, value_.adSlotData)
            // Long and Boolean properties in this range go through the non-null adapters, so their
            // values are always written as JSON numbers or booleans, never as null.
            name("audioBitrate"); longAdapter.toJson(this, value_.audioBitrate)
            name("cdnName"); stringAdapter.toJson(this, value_.cdnName)
            name("clientGroupIds"); nullableStringAdapter.toJson(this, value_.clientGroupIds)
            name("hasSlugs"); booleanAdapter.toJson(this, value_.hasSlugs)
            name("liveLatencyAmount"); nullableLongAdapter.toJson(this, value_.liveLatencyAmount)
            name("localMedia"); booleanAdapter.toJson(this, value_.localMedia)
            name("maxAllowedVideoBitrate"); longAdapter.toJson(this, value_.maxAllowedVideoBitrate)
            name("maxAttainedBitrate"); intAdapter.toJson(this, value_.maxAttainedBitrate)
            name("mediaFetchSucceeded"); booleanAdapter.toJson(this, value_.mediaFetchSucceeded)
            name("mediaTitle"); stringAdapter.toJson(this, value_.mediaTitle)
            name("periodType"); periodTypeAdapter.toJson(this, value_.periodType)
            name("playbackActivity"); playbackActivityAdapter.toJson(this, value_.playbackActivity)
            name("playheadPosition"); longAdapter.toJson(this, value_.playheadPosition)
            name("presentationType"); presentationTypeAdapter.toJson(this, value_.presentationType)
            name("streamUrl"); stringAdapter.toJson(this, value_.streamUrl)
            name("serverGroupIds"); nullableStringAdapter.toJson(this, value_.serverGroupIds)
            name("segmentPosition"); nullableLongAdapter.toJson(this, value_.segmentPosition)
            name("subscriptionType"); nullableStringAdapter.toJson(this, value_.subscriptionType)
            name("videoAverageBitrate"); longAdapter.toJson(this, value_.videoAverageBitrate)
            name("preloaded"); booleanAdapter.toJson(this, value_.preloaded)
            name("videoBitrate"); longAdapter.toJson(this, value_.videoBitrate)
            endObject()
        }
    }

    /**
     * The description comes from Strings.buildString called with these arguments, and what it
     * returns is decided by that helper.
     */
    override fun toString(): String = Strings.buildString(41,
                                                                    "GeneratedJsonAdapter(BitrateChangedEvent)")
}
