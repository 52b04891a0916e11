/*
 * Converts ResumedEvent to and from JSON objects with Moshi, mapping 49 JSON names to the event's
 * properties. At construction, one Moshi instance supplies a delegate adapter for each property
 * type. Reading and writing share those delegates and the name table. Reading collects keys in any
 * order into nullable locals, checks the required ones, then calls the ResumedEvent constructor
 * once; writing emits every property in one fixed order. A required property that is missing or
 * null stops reading with an exception, so no partly filled event is ever returned.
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
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for [ResumedEvent].
 */
class ResumedEventJsonAdapter(moshi: Moshi) : JsonAdapter<ResumedEvent>() {
    /**
     * Names are matched by position: selectName returns the index of a key in this list, and the
     * when branches in fromJson use the same indices, so 0 is actionInfoBlock and 48 is cause.
     * Inserting or reordering a name without renumbering those branches would send values into the
     * wrong locals. Encoding the names once here lets the reader compare incoming keys without
     * building a String for each one.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "actionInfoBlock",
            "activitySessionId",
            "contentKeys",
            "cpSessionId",
            "cpVideoIndex",
            "experimentKeys",
            "experiments",
            "interactionId",
            "monotonicTimestamp",
            "networkType",
            "pageViewId",
            "partner",
            "playbackSessionId",
            "productType",
            "programBoundaryInfoBlock",
            "playbackIntent",
            "qoe",
            "subscriptionId",
            "videoPlayerName",
            "videoPlayerVersion",
            "viewingEnvironment",
            "adInsertionType",
            "adPlayheadPosition",
            "adPodData",
            "adPodPlacement",
            "adSessionId",
            "adSlotData",
            "audioBitrate",
            "cdnName",
            "clientGroupIds",
            "hasSlugs",
            "liveLatencyAmount",
            "localMedia",
            "maxAllowedVideoBitrate",
            "maxAttainedBitrate",
            "mediaFetchSucceeded",
            "mediaTitle",
            "periodType",
            "playbackActivity",
            "playheadPosition",
            "presentationType",
            "streamUrl",
            "serverGroupIds",
            "segmentPosition",
            "subscriptionType",
            "videoAverageBitrate",
            "videoBitrate",
            "preloaded",
            "cause",
        )

    /**
     * Serves every optional text property: actionInfoBlock, activitySessionId, interactionId,
     * programBoundaryInfoBlock, viewingEnvironment, adSessionId, clientGroupIds, serverGroupIds
     * and subscriptionType. The last argument only labels this lookup and does not tie the adapter
     * to one property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "actionInfoBlock")

    /**
     * The map type is built as a parameterized type so Moshi can resolve an adapter for the
     * generic Map<String, String>; both list adapters and the qoe map below are built the same
     * way.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "contentKeys")

    /**
     * Shared by the nine required text properties. fromJson still tests each result for null and
     * throws, so a JSON null never reaches a non-null constructor argument.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cpSessionId")

    /**
     * javaPrimitiveType is nullable in Kotlin's API, hence the !!; for Int it is always the
     * primitive int class. Only cpVideoIndex and maxAttainedBitrate, the required Int properties,
     * use this adapter.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "cpVideoIndex")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "experimentKeys")

    /**
     * Elements are handed to whatever adapter Moshi resolves for ExperimentsDetails. fromJson
     * refuses a null list, but an empty JSON array is accepted and yields an empty list.
     */
    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java), emptySet(), "experiments")

    /**
     * The boxed javaObjectType lets this adapter carry null, which monotonicTimestamp and
     * adPlayheadPosition may be; the primitive intAdapter above serves the required Int
     * properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "monotonicTimestamp")

    /**
     * Each model type, enum or class, is handled by the adapter the Moshi instance resolves for
     * it, so how NetworkType and the models below appear in JSON is decided there, not in this
     * class.
     */
    private val networkTypeAdapter: JsonAdapter<NetworkType> =
        moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

    private val partnerAdapter: JsonAdapter<Partner> =
        moshi.adapter(Partner::class.java, emptySet(), "partner")

    private val productTypeAdapter: JsonAdapter<ProductType> =
        moshi.adapter(ProductType::class.java, emptySet(), "productType")

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
        moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

    /**
     * Values of qoe are read through Moshi's adapter for Any, so nested objects, arrays, strings
     * and numbers come back as Moshi's standard forms, with every JSON number as a Double.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "qoe")

    private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> =
        moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

    /**
     * AdPodData, AdPodPlacement and AdSlotData are the only model types held as nullable here; a
     * JSON null or an absent key gives null for each of them.
     */
    private val nullableAdPodDataAdapter: JsonAdapter<AdPodData?> =
        moshi.adapter(AdPodData::class.java, emptySet(), "adPodData")

    private val nullableAdPodPlacementAdapter: JsonAdapter<AdPodPlacement?> =
        moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

    private val nullableAdSlotDataAdapter: JsonAdapter<AdSlotData?> =
        moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")

    /**
     * Used by the five required Long properties: audioBitrate, maxAllowedVideoBitrate,
     * playheadPosition, videoAverageBitrate and videoBitrate.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "audioBitrate")

    /**
     * Shared by the required flags hasSlugs, localMedia, mediaFetchSucceeded and preloaded.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasSlugs")

    /**
     * A boxed Long for the optional liveLatencyAmount and segmentPosition.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "liveLatencyAmount")

    private val periodTypeAdapter: JsonAdapter<PeriodType> =
        moshi.adapter(PeriodType::class.java, emptySet(), "periodType")

    private val playbackActivityAdapter: JsonAdapter<PlaybackActivity> =
        moshi.adapter(PlaybackActivity::class.java, emptySet(), "playbackActivity")

    private val presentationTypeAdapter: JsonAdapter<PresentationType> =
        moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")

    private val playbackResumedCauseAdapter: JsonAdapter<PlaybackResumedCause> =
        moshi.adapter(PlaybackResumedCause::class.java, emptySet(), "cause")

    /**
     * Reads one JSON object into a ResumedEvent. Keys may come in any order, and unknown keys are
     * skipped. When a key repeats, the last value wins, because each branch simply reassigns its
     * local. For input {"cpSessionId":"a","extra":1,...}, the first key selects index 3, and the
     * second returns -1 and is discarded together with its value.
     */
    override fun fromJson(reader: JsonReader): ResumedEvent {
        // The reader must be positioned at an object; any other token makes beginObject throw
        // before any property is read.
        reader.beginObject()
        // Every local starts as null, even for non-null properties. After the loop, null therefore
        // means the key never appeared, or, for an optional property, that it appeared as JSON
        // null.
        var actionInfoBlock: String? = null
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
        var videoBitrate: Long? = null
        var preloaded: Boolean? = null
        var cause: PlaybackResumedCause? = null
        // hasNext turns false at the object's closing brace, so each pass consumes exactly one
        // name/value pair.
        while (reader.hasNext()) {
            // selectName consumes the name only when it matches an entry of options. On -1 the
            // name is still pending, which is why the unknown branch calls skipName before
            // skipValue.
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key. An unknown value that is a nested object or array is skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
                // Optional properties take the adapter's result directly, so an explicit JSON null
                // and an absent key both end as null.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                1 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                // Required properties are checked twice. Here, an explicit null in the JSON throws
                // at once, naming the property and the reader's path. After the loop, the elvis
                // operator throws missingProperty if the key never came. The two errors keep
                // "present but null" apart from "absent".
                2 -> {
                    contentKeys = mapOfStringStringAdapter.fromJson(reader)
                    if (contentKeys == null) {
                        throw Util.unexpectedNull("contentKeys", "contentKeys", reader)
                    }
                }
                3 -> {
                    cpSessionId = stringAdapter.fromJson(reader)
                    if (cpSessionId == null) {
                        throw Util.unexpectedNull("cpSessionId", "cpSessionId", reader)
                    }
                }
                // A JSON number outside Int's range, or one with a fractional part, is refused by
                // Moshi's int reading rather than truncated.
                4 -> {
                    cpVideoIndex = intAdapter.fromJson(reader)
                    if (cpVideoIndex == null) {
                        throw Util.unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
                    }
                }
                // An empty JSON array is accepted for experimentKeys; only null is refused.
                5 -> {
                    experimentKeys = listOfStringAdapter.fromJson(reader)
                    if (experimentKeys == null) {
                        throw Util.unexpectedNull("experimentKeys", "experimentKeys", reader)
                    }
                }
                6 -> {
                    experiments = listOfExperimentsDetailsAdapter.fromJson(reader)
                    if (experiments == null) {
                        throw Util.unexpectedNull("experiments", "experiments", reader)
                    }
                }
                7 -> interactionId = nullableStringAdapter.fromJson(reader)
                // monotonicTimestamp is an Int here, unlike the Long playheadPosition and
                // segmentPosition, so it is limited to the 32-bit signed range.
                8 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                9 -> {
                    networkType = networkTypeAdapter.fromJson(reader)
                    if (networkType == null) {
                        throw Util.unexpectedNull("networkType", "networkType", reader)
                    }
                }
                10 -> {
                    pageViewId = stringAdapter.fromJson(reader)
                    if (pageViewId == null) {
                        throw Util.unexpectedNull("pageViewId", "pageViewId", reader)
                    }
                }
                11 -> {
                    partner = partnerAdapter.fromJson(reader)
                    if (partner == null) {
                        throw Util.unexpectedNull("partner", "partner", reader)
                    }
                }
                12 -> {
                    playbackSessionId = stringAdapter.fromJson(reader)
                    if (playbackSessionId == null) {
                        throw Util.unexpectedNull(
                            "playbackSessionId",
                            "playbackSessionId",
                            reader,
                        )
                    }
                }
                13 -> {
                    productType = productTypeAdapter.fromJson(reader)
                    if (productType == null) {
                        throw Util.unexpectedNull("productType", "productType", reader)
                    }
                }
                14 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                15 -> {
                    playbackIntent = playbackIntentAdapter.fromJson(reader)
                    if (playbackIntent == null) {
                        throw Util.unexpectedNull("playbackIntent", "playbackIntent", reader)
                    }
                }
                // qoe is optional: a missing key and a JSON null both leave it null.
                16 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                17 -> {
                    subscriptionId = stringAdapter.fromJson(reader)
                    if (subscriptionId == null) {
                        throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
                    }
                }
                18 -> {
                    videoPlayerName = stringAdapter.fromJson(reader)
                    if (videoPlayerName == null) {
                        throw Util.unexpectedNull("videoPlayerName", "videoPlayerName", reader)
                    }
                }
                19 -> {
                    videoPlayerVersion = stringAdapter.fromJson(reader)
                    if (videoPlayerVersion == null) {
                        throw Util.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
                    }
                }
                20 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
                21 -> {
                    adInsertionType = adInsertionTypeAdapter.fromJson(reader)
                    if (adInsertionType == null) {
                        throw Util.unexpectedNull("adInsertionType", "adInsertionType", reader)
                    }
                }
                22 -> adPlayheadPosition = nullableIntAdapter.fromJson(reader)
                23 -> adPodData = nullableAdPodDataAdapter.fromJson(reader)
                24 -> adPodPlacement = nullableAdPodPlacementAdapter.fromJson(reader)
                25 -> adSessionId = nullableStringAdapter.fromJson(reader)
                26 -> adSlotData = nullableAdSlotDataAdapter.fromJson(reader)
                27 -> {
                    audioBitrate = longAdapter.fromJson(reader)
                    if (audioBitrate == null) {
                        throw Util.unexpectedNull("audioBitrate", "audioBitrate", reader)
                    }
                }
                28 -> {
                    cdnName = stringAdapter.fromJson(reader)
                    if (cdnName == null) {
                        throw Util.unexpectedNull("cdnName", "cdnName", reader)
                    }
                }
                29 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
                30 -> {
                    hasSlugs = booleanAdapter.fromJson(reader)
                    if (hasSlugs == null) {
                        throw Util.unexpectedNull("hasSlugs", "hasSlugs", reader)
                    }
                }
                31 -> liveLatencyAmount = nullableLongAdapter.fromJson(reader)
                32 -> {
                    localMedia = booleanAdapter.fromJson(reader)
                    if (localMedia == null) {
                        throw Util.unexpectedNull("localMedia", "localMedia", reader)
                    }
                }
                33 -> {
                    maxAllowedVideoBitrate = longAdapter.fromJson(reader)
                    if (maxAllowedVideoBitrate == null) {
                        throw Util.unexpectedNull("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader)
                    }
                }
                34 -> {
                    // maxAttainedBitrate uses the Int adapter, whereas audioBitrate,
                    // maxAllowedVideoBitrate, videoAverageBitrate and videoBitrate use
                    // longAdapter. A value of 3000000000 is therefore refused here but accepted
                    // for those properties.
                    maxAttainedBitrate = intAdapter.fromJson(reader)
                    if (maxAttainedBitrate == null) {
                        throw Util.unexpectedNull("maxAttainedBitrate", "maxAttainedBitrate", reader)
                    }
                }
                35 -> {
                    mediaFetchSucceeded = booleanAdapter.fromJson(reader)
                    if (mediaFetchSucceeded == null) {
                        throw Util.unexpectedNull(
                            "mediaFetchSucceeded",
                            "mediaFetchSucceeded",
                            reader,
                        )
                    }
                }
                36 -> {
                    mediaTitle = stringAdapter.fromJson(reader)
                    if (mediaTitle == null) {
                        throw Util.unexpectedNull("mediaTitle", "mediaTitle", reader)
                    }
                }
                37 -> {
                    periodType = periodTypeAdapter.fromJson(reader)
                    if (periodType == null) {
                        throw Util.unexpectedNull("periodType", "periodType", reader)
                    }
                }
                38 -> {
                    playbackActivity = playbackActivityAdapter.fromJson(reader)
                    if (playbackActivity == null) {
                        throw Util.unexpectedNull("playbackActivity", "playbackActivity", reader)
                    }
                }
                39 -> {
                    playheadPosition = longAdapter.fromJson(reader)
                    if (playheadPosition == null) {
                        throw Util.unexpectedNull("playheadPosition", "playheadPosition", reader)
                    }
                }
                40 -> {
                    presentationType = presentationTypeAdapter.fromJson(reader)
                    if (presentationType == null) {
                        throw Util.unexpectedNull("presentationType", "presentationType", reader)
                    }
                }
                41 -> {
                    streamUrl = stringAdapter.fromJson(reader)
                    if (streamUrl == null) {
                        throw Util.unexpectedNull("streamUrl", "streamUrl", reader)
                    }
                }
                42 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
                // segmentPosition goes through the boxed Long adapter, so it may be null, while
                // playheadPosition at index 39 may not.
                43 -> segmentPosition = nullableLongAdapter.fromJson(reader)
                44 -> subscriptionType = nullableStringAdapter.fromJson(reader)
                45 -> {
                    videoAverageBitrate = longAdapter.fromJson(reader)
                    if (videoAverageBitrate == null) {
                        throw Util.unexpectedNull("videoAverageBitrate", "videoAverageBitrate", reader)
                    }
                }
                46 -> {
                    videoBitrate = longAdapter.fromJson(reader)
                    if (videoBitrate == null) {
                        throw Util.unexpectedNull("videoBitrate", "videoBitrate", reader)
                    }
                }
                47 -> {
                    preloaded = booleanAdapter.fromJson(reader)
                    if (preloaded == null) {
                        throw Util.unexpectedNull("preloaded", "preloaded", reader)
                    }
                }
                // cause has the last index, 48, which matches the final entry of options.
                48 -> {
                    cause = playbackResumedCauseAdapter.fromJson(reader)
                    if (cause == null) {
                        throw Util.unexpectedNull("cause", "cause", reader)
                    }
                }
            }
        }
        // endObject consumes the closing brace. It runs before the required checks below, so a
        // missing property is reported only after the whole object has been read.
        reader.endObject()
        // Named arguments make this mapping independent of the constructor's parameter order. Each
        // required value is unwrapped with ?: throw missingProperty, which raises a
        // JsonDataException naming the property. For example, an object lacking only cause gets
        // this far and fails at the last argument, after all earlier arguments have been
        // evaluated.
        return ResumedEvent(
            actionInfoBlock = actionInfoBlock,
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
            playbackSessionId = playbackSessionId ?: throw Util.missingProperty("playbackSessionId", "playbackSessionId", reader),
            productType = productType ?: throw Util.missingProperty("productType", "productType", reader),
            programBoundaryInfoBlock = programBoundaryInfoBlock,
            playbackIntent = playbackIntent ?: throw Util.missingProperty("playbackIntent", "playbackIntent", reader),
            qoe = qoe,
            subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId", reader),
            videoPlayerName = videoPlayerName ?: throw Util.missingProperty("videoPlayerName", "videoPlayerName", reader),
            videoPlayerVersion = videoPlayerVersion ?: throw Util.missingProperty("videoPlayerVersion", "videoPlayerVersion", reader),
            viewingEnvironment = viewingEnvironment,
            adInsertionType = adInsertionType ?: throw Util.missingProperty("adInsertionType", "adInsertionType", reader),
            adPlayheadPosition = adPlayheadPosition,
            adPodData = adPodData,
            adPodPlacement = adPodPlacement,
            adSessionId = adSessionId,
            adSlotData = adSlotData,
            audioBitrate = audioBitrate ?: throw Util.missingProperty("audioBitrate", "audioBitrate", reader),
            cdnName = cdnName ?: throw Util.missingProperty("cdnName", "cdnName", reader),
            clientGroupIds = clientGroupIds,
            hasSlugs = hasSlugs ?: throw Util.missingProperty("hasSlugs", "hasSlugs", reader),
            liveLatencyAmount = liveLatencyAmount,
            localMedia = localMedia ?: throw Util.missingProperty("localMedia", "localMedia", reader),
            maxAllowedVideoBitrate = maxAllowedVideoBitrate ?: throw Util.missingProperty("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader),
            maxAttainedBitrate = maxAttainedBitrate ?: throw Util.missingProperty("maxAttainedBitrate", "maxAttainedBitrate", reader),
            mediaFetchSucceeded = mediaFetchSucceeded ?: throw Util.missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader),
            mediaTitle = mediaTitle ?: throw Util.missingProperty("mediaTitle", "mediaTitle", reader),
            periodType = periodType ?: throw Util.missingProperty("periodType", "periodType", reader),
            playbackActivity = playbackActivity ?: throw Util.missingProperty("playbackActivity", "playbackActivity", reader),
            playheadPosition = playheadPosition ?: throw Util.missingProperty("playheadPosition", "playheadPosition", reader),
            presentationType = presentationType ?: throw Util.missingProperty("presentationType", "presentationType", reader),
            streamUrl = streamUrl ?: throw Util.missingProperty("streamUrl", "streamUrl", reader),
            serverGroupIds = serverGroupIds,
            segmentPosition = segmentPosition,
            subscriptionType = subscriptionType,
            videoAverageBitrate = videoAverageBitrate ?: throw Util.missingProperty("videoAverageBitrate", "videoAverageBitrate", reader),
            videoBitrate = videoBitrate ?: throw Util.missingProperty("videoBitrate", "videoBitrate", reader),
            preloaded = preloaded ?: throw Util.missingProperty("preloaded", "preloaded", reader),
            cause = cause ?: throw Util.missingProperty("cause", "cause", reader),
        )
    }

    /**
     * Writes value as one JSON object containing all 49 names in the order of options, whether or
     * not their values are null. Optional properties go through nullable adapters, which write a
     * JSON null; Moshi then drops that name and null unless the writer has serializeNulls set.
     */
    override fun toJson(writer: JsonWriter, value: ResumedEvent?) {
        // The adapter itself rejects a null event; wrapping it with nullSafe() writes a JSON null
        // instead of throwing.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each writer.name call must be followed by exactly one value write; otherwise the writer
        // throws at the next name or at endObject.
        writer.beginObject()
        writer.name("actionInfoBlock")
        // Output keys run from actionInfoBlock to cause in the order of options. fromJson does not
        // depend on that order, since it accepts keys in any order.
        nullableStringAdapter.toJson(writer, value.actionInfoBlock)
        writer.name("activitySessionId")
        nullableStringAdapter.toJson(writer, value.activitySessionId)
        writer.name("contentKeys")
        mapOfStringStringAdapter.toJson(writer, value.contentKeys)
        writer.name("cpSessionId")
        stringAdapter.toJson(writer, value.cpSessionId)
        writer.name("cpVideoIndex")
        intAdapter.toJson(writer, value.cpVideoIndex)
        writer.name("experimentKeys")
        listOfStringAdapter.toJson(writer, value.experimentKeys)
        writer.name("experiments")
        listOfExperimentsDetailsAdapter.toJson(writer, value.experiments)
        writer.name("interactionId")
        nullableStringAdapter.toJson(writer, value.interactionId)
        writer.name("monotonicTimestamp")
        nullableIntAdapter.toJson(writer, value.monotonicTimestamp)
        writer.name("networkType")
        networkTypeAdapter.toJson(writer, value.networkType)
        writer.name("pageViewId")
        stringAdapter.toJson(writer, value.pageViewId)
        writer.name("partner")
        partnerAdapter.toJson(writer, value.partner)
        writer.name("playbackSessionId")
        stringAdapter.toJson(writer, value.playbackSessionId)
        writer.name("productType")
        productTypeAdapter.toJson(writer, value.productType)
        writer.name("programBoundaryInfoBlock")
        nullableStringAdapter.toJson(writer, value.programBoundaryInfoBlock)
        writer.name("playbackIntent")
        playbackIntentAdapter.toJson(writer, value.playbackIntent)
        writer.name("qoe")
        // qoe is written through the Any-valued map adapter, which chooses an adapter for each
        // value from that value's runtime class.
        nullableMapOfStringAnyAdapter.toJson(writer, value.qoe)
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value.subscriptionId)
        writer.name("videoPlayerName")
        stringAdapter.toJson(writer, value.videoPlayerName)
        writer.name("videoPlayerVersion")
        stringAdapter.toJson(writer, value.videoPlayerVersion)
        writer.name("viewingEnvironment")
        nullableStringAdapter.toJson(writer, value.viewingEnvironment)
        writer.name("adInsertionType")
        adInsertionTypeAdapter.toJson(writer, value.adInsertionType)
        writer.name("adPlayheadPosition")
        nullableIntAdapter.toJson(writer, value.adPlayheadPosition)
        writer.name("adPodData")
        nullableAdPodDataAdapter.toJson(writer, value.adPodData)
        writer.name("adPodPlacement")
        nullableAdPodPlacementAdapter.toJson(writer, value.adPodPlacement)
        writer.name("adSessionId")
        nullableStringAdapter.toJson(writer, value.adSessionId)
        writer.name("adSlotData")
        nullableAdSlotDataAdapter.toJson(writer, value.adSlotData)
        writer.name("audioBitrate")
        longAdapter.toJson(writer, value.audioBitrate)
        writer.name("cdnName")
        stringAdapter.toJson(writer, value.cdnName)
        writer.name("clientGroupIds")
        nullableStringAdapter.toJson(writer, value.clientGroupIds)
        writer.name("hasSlugs")
        booleanAdapter.toJson(writer, value.hasSlugs)
        writer.name("liveLatencyAmount")
        nullableLongAdapter.toJson(writer, value.liveLatencyAmount)
        writer.name("localMedia")
        booleanAdapter.toJson(writer, value.localMedia)
        writer.name("maxAllowedVideoBitrate")
        longAdapter.toJson(writer, value.maxAllowedVideoBitrate)
        writer.name("maxAttainedBitrate")
        intAdapter.toJson(writer, value.maxAttainedBitrate)
        writer.name("mediaFetchSucceeded")
        booleanAdapter.toJson(writer, value.mediaFetchSucceeded)
        writer.name("mediaTitle")
        stringAdapter.toJson(writer, value.mediaTitle)
        writer.name("periodType")
        periodTypeAdapter.toJson(writer, value.periodType)
        writer.name("playbackActivity")
        playbackActivityAdapter.toJson(writer, value.playbackActivity)
        writer.name("playheadPosition")
        longAdapter.toJson(writer, value.playheadPosition)
        writer.name("presentationType")
        presentationTypeAdapter.toJson(writer, value.presentationType)
        writer.name("streamUrl")
        stringAdapter.toJson(writer, value.streamUrl)
        writer.name("serverGroupIds")
        nullableStringAdapter.toJson(writer, value.serverGroupIds)
        writer.name("segmentPosition")
        nullableLongAdapter.toJson(writer, value.segmentPosition)
        writer.name("subscriptionType")
        nullableStringAdapter.toJson(writer, value.subscriptionType)
        writer.name("videoAverageBitrate")
        longAdapter.toJson(writer, value.videoAverageBitrate)
        writer.name("videoBitrate")
        longAdapter.toJson(writer, value.videoBitrate)
        writer.name("preloaded")
        booleanAdapter.toJson(writer, value.preloaded)
        writer.name("cause")
        playbackResumedCauseAdapter.toJson(writer, value.cause)
        writer.endObject()
    }

    /**
     * Returns a label for logs and debugging; its text comes from Strings.buildString applied to
     * the literal below.
     */
    override fun toString(): String =
        Strings.buildString(34, "GeneratedJsonAdapter(ResumedEvent)")
}
