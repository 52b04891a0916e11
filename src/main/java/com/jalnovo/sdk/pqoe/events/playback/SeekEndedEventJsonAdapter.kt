/*
 * Converts SeekEndedEvent objects to and from JSON objects with Moshi, one named property per
 * constructor parameter of the event. The constructor asks the given Moshi for one delegate
 * adapter per property type, and both directions pass each property's value through the delegate
 * for its type. fromJson matches incoming names against a fixed option list and stores each value
 * in a nullable local. It then checks that every required property was seen before it builds the
 * event. toJson writes every property in the same order as that list, so the key order of written
 * JSON is fixed.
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
import com.jalnovo.sdk.pqoe.models.PlaybackSeekCause
import com.jalnovo.sdk.pqoe.models.PlayerSeekDirection
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.SkipType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Every delegate is looked up from the passed Moshi once, while this adapter is constructed. That
 * Moshi must be able to supply adapters for all the model types imported here, such as NetworkType
 * or AdPodData, because Moshi.adapter throws when it cannot, and then this adapter cannot be
 * created at all. Instances hold only these delegates and the options, so one instance can be
 * reused for many reads and writes.
 */
class SeekEndedEventJsonAdapter(moshi: Moshi) : JsonAdapter<SeekEndedEvent>() {

    /**
     * selectName returns the position of a matched name in this list, and the when branches in
     * fromJson use those positions as literal numbers, so the list order is part of the parsing
     * logic. For example, cause sits at position 48, so branch 48 assigns cause. Inserting a name
     * anywhere but the end shifts every later index and sends values into the wrong locals. A new
     * property needs a name here, a local, a branch, a constructor argument and a write in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "actionInfoBlock", "activitySessionId", "contentKeys", "cpSessionId",
        "cpVideoIndex", "experimentKeys", "experiments", "interactionId",
        "monotonicTimestamp", "networkType", "pageViewId", "partner",
        "playbackSessionId", "productType", "programBoundaryInfoBlock", "playbackIntent",
        "qoe", "subscriptionId", "videoPlayerName", "videoPlayerVersion",
        "viewingEnvironment", "adInsertionType", "adPlayheadPosition", "adPodData",
        "adPodPlacement", "adSessionId", "adSlotData", "audioBitrate",
        "cdnName", "clientGroupIds", "hasSlugs", "liveLatencyAmount",
        "localMedia", "maxAllowedVideoBitrate", "maxAttainedBitrate", "mediaFetchSucceeded",
        "mediaTitle", "periodType", "playbackActivity", "playheadPosition",
        "presentationType", "streamUrl", "serverGroupIds", "segmentPosition",
        "subscriptionType", "videoAverageBitrate", "videoBitrate", "preloaded",
        "cause", "playerSeekDirection", "seekDistance", "seekSize", "skipType"
    )
    /**
     * Delegates are shared by type, not by property: this one reads and writes all nine nullable
     * String properties, from actionInfoBlock to subscriptionType. The trailing string given to
     * moshi.adapter names only the first property that uses a delegate, so that name and the set
     * of properties served differ.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "actionInfoBlock")
    /**
     * contentKeys must be a JSON object whose values are strings. It is required, so an empty
     * object {} is accepted, but a null or an absent key is not.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "contentKeys")
    /**
     * Non-null String delegate for nine required properties, such as cpSessionId, pageViewId and
     * streamUrl. fromJson turns a null result into an unexpected-null error rather than storing
     * it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cpSessionId")
    /**
     * Built from the primitive int type and used for cpVideoIndex and maxAttainedBitrate, both of
     * which must be present and non-null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "cpVideoIndex")
    /**
     * experimentKeys and experiments below are required lists; an empty array [] satisfies them, a
     * JSON null does not.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "experimentKeys")
    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> = moshi.adapter(Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java), emptySet(), "experiments")
    /**
     * Built from the boxed Integer type, so a JSON null comes back as null. It serves the two
     * optional Int properties, monotonicTimestamp and adPlayheadPosition.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "monotonicTimestamp")
    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java, emptySet(), "networkType")
    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(), "partner")
    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java, emptySet(), "productType")
    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> = moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")
    /**
     * Values of qoe are read through Moshi's adapter for Any, so nested objects come back as maps,
     * arrays as lists and every number as a Double. A qoe entry written as 3 reads back as 3.0,
     * which matters to code that casts these values.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "qoe")
    private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> = moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")
    private val nullableAdPodDataAdapter: JsonAdapter<AdPodData?> = moshi.adapter(AdPodData::class.java, emptySet(), "adPodData")
    private val nullableAdPodPlacementAdapter: JsonAdapter<AdPodPlacement?> = moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")
    private val nullableAdSlotDataAdapter: JsonAdapter<AdSlotData?> = moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")
    /**
     * Shared by the six required Long properties: audioBitrate, maxAllowedVideoBitrate,
     * playheadPosition, videoAverageBitrate, videoBitrate and seekDistance.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "audioBitrate")
    /**
     * Shared by the four required Boolean properties: hasSlugs, localMedia, mediaFetchSucceeded
     * and preloaded.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasSlugs")
    /**
     * Shared by the optional Long properties liveLatencyAmount, segmentPosition and seekSize.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "liveLatencyAmount")
    private val periodTypeAdapter: JsonAdapter<PeriodType> = moshi.adapter(PeriodType::class.java, emptySet(), "periodType")
    private val playbackActivityAdapter: JsonAdapter<PlaybackActivity> = moshi.adapter(PlaybackActivity::class.java, emptySet(), "playbackActivity")
    private val presentationTypeAdapter: JsonAdapter<PresentationType> = moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")
    private val playbackSeekCauseAdapter: JsonAdapter<PlaybackSeekCause> = moshi.adapter(PlaybackSeekCause::class.java, emptySet(), "cause")
    private val playerSeekDirectionAdapter: JsonAdapter<PlayerSeekDirection> = moshi.adapter(PlayerSeekDirection::class.java, emptySet(), "playerSeekDirection")
    private val nullableSkipTypeAdapter: JsonAdapter<SkipType?> = moshi.adapter(SkipType::class.java, emptySet(), "skipType")

    /**
     * Returns whatever Strings.buildString yields for the fixed adapter label. Neither conversion
     * method calls it.
     */
    override fun toString(): String {
        return Strings.buildString(36, "GeneratedJsonAdapter(SeekEndedEvent)")
    }

    /**
     * Reads exactly one JSON object, which the reader must be positioned at, and returns a fully
     * built event or throws. Parsing runs in two phases. The loop collects values in whatever
     * order the input gives them. Only after the object is closed are required properties checked,
     * so every key in the object is consumed before a missing one is reported.
     */
    override fun fromJson(reader: JsonReader): SeekEndedEvent {
        reader.beginObject()

        // Every local starts as null, including those for required properties, so null here means
        // the key has not been seen yet. For optional properties null also stands for an explicit
        // JSON null, so absent and null inputs both produce a null field.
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
        var cause: PlaybackSeekCause? = null
        var playerSeekDirection: PlayerSeekDirection? = null
        var seekDistance: Long? = null
        var seekSize: Long? = null
        var skipType: SkipType? = null

        // Keys may arrive in any order. A key that appears twice is read twice and the later value
        // wins. For example, partner given two times keeps the second value, and nothing reports
        // the duplicate.
        while (reader.hasNext()) {
            // A name outside the options gives -1, and that branch skips both the name and its
            // whole value, nested or not. Unknown keys are therefore ignored rather than failing
            // the read.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // Optional properties take the delegate's result as is, so a JSON null simply
                // leaves the local null.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                1 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                // Required properties reject an explicit JSON null at once through
                // Util.unexpectedNull, which names the property and the reader's path. This is a
                // different error from the missing-property one raised later when the key never
                // appears.
                2 -> contentKeys = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentKeys", "contentKeys", reader)
                3 -> cpSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpSessionId", "cpSessionId", reader)
                // This delegate is built from the primitive int type. Whether a JSON null reaches
                // the ?: guard or fails inside the delegate first, the read ends in an exception
                // either way.
                4 -> cpVideoIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
                5 -> experimentKeys = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experimentKeys", "experimentKeys", reader)
                6 -> experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experiments", "experiments", reader)
                7 -> interactionId = nullableStringAdapter.fromJson(reader)
                // monotonicTimestamp is an Int here, not a Long. A JSON number outside the Int
                // range cannot be stored, and the delegate throws on it rather than truncating it.
                8 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                9 -> networkType = networkTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("networkType", "networkType", reader)
                10 -> pageViewId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageViewId", "pageViewId", reader)
                11 -> partner = partnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partner", "partner", reader)
                12 -> playbackSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
                13 -> productType = productTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productType", "productType", reader)
                14 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                15 -> playbackIntent = playbackIntentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackIntent", "playbackIntent", reader)
                // qoe is optional, but when present and non-null it must be a JSON object. Its
                // values follow the Any rules noted on the qoe delegate.
                16 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                17 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
                18 -> videoPlayerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoPlayerName", "videoPlayerName", reader)
                19 -> videoPlayerVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
                20 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
                21 -> adInsertionType = adInsertionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adInsertionType", "adInsertionType", reader)
                // adPlayheadPosition reuses the delegate created for monotonicTimestamp because
                // both are optional Ints.
                22 -> adPlayheadPosition = nullableIntAdapter.fromJson(reader)
                23 -> adPodData = nullableAdPodDataAdapter.fromJson(reader)
                24 -> adPodPlacement = nullableAdPodPlacementAdapter.fromJson(reader)
                25 -> adSessionId = nullableStringAdapter.fromJson(reader)
                26 -> adSlotData = nullableAdSlotDataAdapter.fromJson(reader)
                // Long properties take integral JSON numbers that fit a Long. A fractional value
                // such as 1.5 makes the delegate throw instead of rounding.
                27 -> audioBitrate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audioBitrate", "audioBitrate", reader)
                28 -> cdnName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdnName", "cdnName", reader)
                29 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
                30 -> hasSlugs = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasSlugs", "hasSlugs", reader)
                31 -> liveLatencyAmount = nullableLongAdapter.fromJson(reader)
                32 -> localMedia = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localMedia", "localMedia", reader)
                33 -> maxAllowedVideoBitrate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader)
                34 -> maxAttainedBitrate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxAttainedBitrate", "maxAttainedBitrate", reader)
                35 -> mediaFetchSucceeded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
                36 -> mediaTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaTitle", "mediaTitle", reader)
                37 -> periodType = periodTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("periodType", "periodType", reader)
                38 -> playbackActivity = playbackActivityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackActivity", "playbackActivity", reader)
                39 -> playheadPosition = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playheadPosition", "playheadPosition", reader)
                40 -> presentationType = presentationTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("presentationType", "presentationType", reader)
                41 -> streamUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streamUrl", "streamUrl", reader)
                42 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
                43 -> segmentPosition = nullableLongAdapter.fromJson(reader)
                44 -> subscriptionType = nullableStringAdapter.fromJson(reader)
                45 -> videoAverageBitrate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoAverageBitrate", "videoAverageBitrate", reader)
                46 -> videoBitrate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoBitrate", "videoBitrate", reader)
                47 -> preloaded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preloaded", "preloaded", reader)
                // Of the last five properties, cause, playerSeekDirection and seekDistance are
                // required, while seekSize and skipType may be absent or null.
                48 -> cause = playbackSeekCauseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cause", "cause", reader)
                49 -> playerSeekDirection = playerSeekDirectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playerSeekDirection", "playerSeekDirection", reader)
                50 -> seekDistance = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seekDistance", "seekDistance", reader)
                51 -> seekSize = nullableLongAdapter.fromJson(reader)
                52 -> skipType = nullableSkipTypeAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace, so the reader sits past this object when the
        // missing-property checks below build their errors.
        reader.endObject()

        // Required values are unwrapped in argument order, and the first absent one throws through
        // Util.missingProperty. If both contentKeys and cause were never seen, the error names
        // contentKeys and says nothing of cause. Every parameter is passed by name, so any
        // defaults declared on SeekEndedEvent are never used by this adapter, and an absent
        // optional property becomes null.
        return SeekEndedEvent(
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
            playerSeekDirection = playerSeekDirection ?: throw Util.missingProperty("playerSeekDirection", "playerSeekDirection", reader),
            seekDistance = seekDistance ?: throw Util.missingProperty("seekDistance", "seekDistance", reader),
            seekSize = seekSize,
            skipType = skipType
        )
    }

    /**
     * Writes one JSON object for a non-null event. A null event is never written as a JSON null;
     * it aborts the write with an exception, so callers holding a possibly null event must wrap
     * this adapter.
     */
    override fun toJson(writer: JsonWriter, value: SeekEndedEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call must come directly before the value its delegate writes; two names in a
        // row, or a value without a name, make the JsonWriter throw. Properties are written in the
        // same order as the option list, so the output key order is fixed, though fromJson does
        // not rely on it.
        writer.beginObject()
        writer.name("actionInfoBlock")
        // Optional properties are handed to their delegate even when null, and the delegate writes
        // a JSON null. Whether that name and null reach the output depends on the writer's
        // serializeNulls setting; with Moshi's default of off, the pair is dropped.
        nullableStringAdapter.toJson(writer, value.actionInfoBlock)
        writer.name("activitySessionId")
        nullableStringAdapter.toJson(writer, value.activitySessionId)
        writer.name("contentKeys")
        // Required properties are written without null checks, because their Kotlin types are
        // non-null and the event already holds a value for each.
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
        // qoe values are written through the Any delegate, which picks an adapter by each value's
        // runtime class. A value whose class Moshi cannot serialize fails only here, at write
        // time.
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
        // Enum-like model types such as cause are written by delegates supplied by the Moshi
        // instance, so their JSON form depends on how that Moshi encodes these types.
        playbackSeekCauseAdapter.toJson(writer, value.cause)
        writer.name("playerSeekDirection")
        playerSeekDirectionAdapter.toJson(writer, value.playerSeekDirection)
        writer.name("seekDistance")
        longAdapter.toJson(writer, value.seekDistance)
        writer.name("seekSize")
        // seekSize and skipType close the object and, being optional, follow the same null
        // handling as the other optional properties.
        nullableLongAdapter.toJson(writer, value.seekSize)
        writer.name("skipType")
        nullableSkipTypeAdapter.toJson(writer, value.skipType)
        // Closes the object opened at the start. If any delegate throws before this point, the
        // writer is left inside an unfinished object.
        writer.endObject()
    }
}
