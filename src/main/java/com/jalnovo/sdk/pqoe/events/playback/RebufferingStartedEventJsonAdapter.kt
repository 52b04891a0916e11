/*
 * Converts RebufferingStartedEvent to and from a JSON object of 49 keys, 32 of them required and
 * 17 optional. The constructor resolves one adapter per value type from the Moshi instance, and
 * both directions share them; several keys of one type go through the same adapter. fromJson reads
 * the object once into nullable locals, matching each name against options and skipping the rest.
 * It then builds the event after the closing brace and fails on the first required key that was
 * never seen. toJson writes all 49 keys in the order of options.
 */
package com.jalnovo.sdk.pqoe.events.playback

import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.BufferType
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
 * Reads and writes RebufferingStartedEvent.
 * Unknown keys are skipped, and a required key that is absent or null fails with the name of
 * the property.
 */
class RebufferingStartedEventJsonAdapter(moshi: Moshi) : JsonAdapter<RebufferingStartedEvent>() {
    /**
     * A name's position in this list is its branch number in the when of fromJson:
     * "actionInfoBlock" is 0 and "bufferType" is 48. Inserting or moving a name without
     * renumbering the branches would store values in the wrong locals, so both must change
     * together. toJson writes the names in this same order, spelled out by hand.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock", "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys", "experiments", "interactionId", "monotonicTimestamp", "networkType", "pageViewId", "partner", "playbackSessionId", "productType", "programBoundaryInfoBlock", "playbackIntent", "qoe", "subscriptionId", "videoPlayerName", "videoPlayerVersion", "viewingEnvironment", "adInsertionType", "adPlayheadPosition", "adPodData", "adPodPlacement", "adSessionId", "adSlotData", "audioBitrate", "cdnName", "clientGroupIds", "hasSlugs", "liveLatencyAmount", "localMedia", "maxAllowedVideoBitrate", "maxAttainedBitrate", "mediaFetchSucceeded", "mediaTitle", "periodType", "playbackActivity", "playheadPosition", "presentationType", "streamUrl", "serverGroupIds", "segmentPosition", "subscriptionType", "videoAverageBitrate", "videoBitrate", "preloaded", "bufferType")

    /**
     * Serves the nine optional string keys; a JSON null and an absent key both leave the local
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "actionInfoBlock")

    /**
     * Reads contentKeys as a string-to-string map; because the key is required, a JSON null for
     * the whole map fails.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "contentKeys")

    /**
     * Same Java type as nullableStringAdapter, but used for the nine required strings, where the
     * caller turns a null result into an error; the "cpSessionId" label only names the field if
     * the lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cpSessionId")

    /**
     * Primitive int adapter for cpVideoIndex and maxAttainedBitrate; a value that is not a whole
     * number in Int range, such as 2.5 or 2147483648, fails with JsonDataException.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "cpVideoIndex")

    /**
     * experimentKeys must be present, though an empty list [] is valid.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "experimentKeys")

    /**
     * Each element goes through whatever adapter the Moshi instance has for ExperimentsDetails.
     */
    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> = moshi.adapter(Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java), emptySet(), "experiments")

    /**
     * Boxed Int, so a JSON null reads as null; shared by monotonicTimestamp and
     * adPlayheadPosition.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "monotonicTimestamp")

    /**
     * networkType, partner, productType and playbackIntent are required, so the adapter Moshi
     * supplies for each decides which values are accepted, and a null result fails.
     */
    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(), "partner")

    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java, emptySet(), "productType")

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> = moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

    /**
     * The whole qoe map may be null; its values go through Moshi's adapter for Any, which in the
     * standard setup turns a JSON number such as 1 into the Double 1.0.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "qoe")

    private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> = moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

    /**
     * The three ad adapters are looked up for nullable results: adPodData, adPodPlacement and
     * adSlotData may be absent or null, unlike adInsertionType.
     */
    private val nullableAdPodDataAdapter: JsonAdapter<AdPodData?> = moshi.adapter(AdPodData::class.java, emptySet(), "adPodData")

    private val nullableAdPodPlacementAdapter: JsonAdapter<AdPodPlacement?> = moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

    private val nullableAdSlotDataAdapter: JsonAdapter<AdSlotData?> = moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")

    /**
     * Primitive long adapter for the five required Long keys: audioBitrate,
     * maxAllowedVideoBitrate, playheadPosition, videoAverageBitrate and videoBitrate.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "audioBitrate")

    /**
     * Primitive boolean adapter for hasSlugs, localMedia, mediaFetchSucceeded and preloaded; a
     * JSON null fails.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasSlugs")

    /**
     * Boxed Long for liveLatencyAmount and segmentPosition, which may be absent or null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "liveLatencyAmount")

    /**
     * periodType, playbackActivity, presentationType and bufferType are required, and each type
     * has its own adapter from the Moshi instance.
     */
    private val periodTypeAdapter: JsonAdapter<PeriodType> = moshi.adapter(PeriodType::class.java, emptySet(), "periodType")

    private val playbackActivityAdapter: JsonAdapter<PlaybackActivity> = moshi.adapter(PlaybackActivity::class.java, emptySet(), "playbackActivity")

    private val presentationTypeAdapter: JsonAdapter<PresentationType> = moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")

    private val bufferTypeAdapter: JsonAdapter<BufferType> = moshi.adapter(BufferType::class.java, emptySet(), "bufferType")

    /**
     * Returned when the adapter itself is printed; it has no effect on the JSON.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RebufferingStartedEvent)"

    /**
     * Reads one event from the reader's current position, which must be the start of an object. It
     * consumes the object through its closing brace, or throws JsonDataException at the first bad
     * value.
     */
    override fun fromJson(reader: JsonReader): RebufferingStartedEvent {
        // Every local starts as null to mean "not seen yet"; for the 17 optional keys null also
        // stands for an explicit JSON null, and the two cannot be told apart afterwards.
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
        var qoe: Map<String, Any?>? = null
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
        // streamUrl is a required local even though it sits between optional ones; the order of
        // the locals does not matter, only the options indices do.
        var streamUrl: String? = null
        var serverGroupIds: String? = null
        var segmentPosition: Long? = null
        var subscriptionType: String? = null
        var videoAverageBitrate: Long? = null
        var videoBitrate: Long? = null
        var preloaded: Boolean? = null
        var bufferType: BufferType? = null
        // The event must be a JSON object; a top-level null or array fails here with
        // JsonDataException.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matched name and gives its index, and the branch then reads
            // the value. A key seen twice keeps its last value: {"cdnName":"a","cdnName":"b"}
            // gives "b".
            when (reader.selectName(options)) {
                // This key is optional: absent and null both give null, and null is then passed to
                // the constructor explicitly rather than left to a default.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                1 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                // Required keys fail here on an explicit JSON null, with the reader's path in the
                // message, before the rest of the object is read.
                2 -> contentKeys = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentKeys", "contentKeys", reader)
                3 -> cpSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpSessionId", "cpSessionId", reader)
                4 -> cpVideoIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
                5 -> experimentKeys = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experimentKeys", "experimentKeys", reader)
                6 -> experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experiments", "experiments", reader)
                7 -> interactionId = nullableStringAdapter.fromJson(reader)
                // monotonicTimestamp is an optional Int: it may be absent, null or a whole number
                // in Int range.
                8 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                9 -> networkType = networkTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("networkType", "networkType", reader)
                10 -> pageViewId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageViewId", "pageViewId", reader)
                // partner must decode to a non-null value; which strings it accepts is up to its
                // adapter.
                11 -> partner = partnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partner", "partner", reader)
                12 -> playbackSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
                13 -> productType = productTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productType", "productType", reader)
                14 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                15 -> playbackIntent = playbackIntentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackIntent", "playbackIntent", reader)
                // qoe may be an object of any shape; its inner keys are not checked against
                // anything.
                16 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                17 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
                18 -> videoPlayerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoPlayerName", "videoPlayerName", reader)
                19 -> videoPlayerVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
                20 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
                21 -> adInsertionType = adInsertionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adInsertionType", "adInsertionType", reader)
                // Goes through the same boxed Int adapter as monotonicTimestamp, so null is
                // accepted here.
                22 -> adPlayheadPosition = nullableIntAdapter.fromJson(reader)
                // A nested object here is read whole by its own adapter before the next name is
                // matched.
                23 -> adPodData = nullableAdPodDataAdapter.fromJson(reader)
                24 -> adPodPlacement = nullableAdPodPlacementAdapter.fromJson(reader)
                // adSessionId is optional and is read by the shared nullable string adapter.
                25 -> adSessionId = nullableStringAdapter.fromJson(reader)
                26 -> adSlotData = nullableAdSlotDataAdapter.fromJson(reader)
                // audioBitrate is read as a Long: 128000 becomes 128000L, while a fraction such as
                // 1.5 fails.
                27 -> audioBitrate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audioBitrate", "audioBitrate", reader)
                28 -> cdnName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdnName", "cdnName", reader)
                29 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
                // This Boolean is required: false is a valid value and is kept, and only null or
                // absence fails.
                30 -> hasSlugs = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasSlugs", "hasSlugs", reader)
                // liveLatencyAmount is optional; null stays null rather than becoming 0.
                31 -> liveLatencyAmount = nullableLongAdapter.fromJson(reader)
                32 -> localMedia = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localMedia", "localMedia", reader)
                33 -> maxAllowedVideoBitrate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader)
                // maxAttainedBitrate is an Int while the other bitrates are Long, so a value above
                // 2147483647 fails only for this key.
                34 -> maxAttainedBitrate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxAttainedBitrate", "maxAttainedBitrate", reader)
                35 -> mediaFetchSucceeded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
                36 -> mediaTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaTitle", "mediaTitle", reader)
                37 -> periodType = periodTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("periodType", "periodType", reader)
                // playbackActivity is required here, so a rebuffer without it cannot be read back.
                38 -> playbackActivity = playbackActivityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackActivity", "playbackActivity", reader)
                39 -> playheadPosition = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playheadPosition", "playheadPosition", reader)
                40 -> presentationType = presentationTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("presentationType", "presentationType", reader)
                // streamUrl is required, unlike the nullable serverGroupIds and subscriptionType
                // around it.
                41 -> streamUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streamUrl", "streamUrl", reader)
                42 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
                // segmentPosition is an optional boxed Long; absent or null gives null.
                43 -> segmentPosition = nullableLongAdapter.fromJson(reader)
                44 -> subscriptionType = nullableStringAdapter.fromJson(reader)
                45 -> videoAverageBitrate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoAverageBitrate", "videoAverageBitrate", reader)
                46 -> videoBitrate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoBitrate", "videoBitrate", reader)
                47 -> preloaded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preloaded", "preloaded", reader)
                // bufferType has index 48, the last name in options; a new key would take 49 and
                // need its own branch.
                48 -> bufferType = bufferTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bufferType", "bufferType", reader)
                -1 -> {
                    // A result of -1 leaves the name unread, so both calls are needed: skipName
                    // drops the name and skipValue drops its value, including any nested object or
                    // array, as in {"extra":{"a":[1,2]}}.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object before any required check means a missing key is reported only after
        // the whole object was read, while a null one fails as soon as it is met.
        reader.endObject()
        // Arguments are evaluated in the order written, so when several required keys are absent
        // the first one named here is reported: an object holding only cdnName fails on
        // contentKeys.
        return RebufferingStartedEvent(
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
            bufferType = bufferType ?: throw Util.missingProperty("bufferType", "bufferType", reader)
        )
    }

    /**
     * Writes every property under its own name. The value must not be null; nullSafe() gives a
     * wrapper that writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: RebufferingStartedEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 49 names are written in options order. For an optional property a null value goes
        // through nullValue, which, with Moshi's default of serializeNulls off, drops the name as
        // well, so the output lacks those keys; reading it back still gives null.
        writer.beginObject()
        writer.name("actionInfoBlock")
        nullableStringAdapter.toJson(writer, value_.actionInfoBlock)
        writer.name("activitySessionId")
        nullableStringAdapter.toJson(writer, value_.activitySessionId)
        writer.name("contentKeys")
        // contentKeys is written as a JSON object of strings, in the map's iteration order.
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
        writer.name("playbackIntent")
        playbackIntentAdapter.toJson(writer, value_.playbackIntent)
        writer.name("qoe")
        // qoe is written back through the same Any adapter, so a number read as the Double 1.0 is
        // written as 1.0.
        nullableMapOfStringAnyAdapter.toJson(writer, value_.qoe)
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value_.subscriptionId)
        writer.name("videoPlayerName")
        stringAdapter.toJson(writer, value_.videoPlayerName)
        writer.name("videoPlayerVersion")
        stringAdapter.toJson(writer, value_.videoPlayerVersion)
        writer.name("viewingEnvironment")
        nullableStringAdapter.toJson(writer, value_.viewingEnvironment)
        writer.name("adInsertionType")
        adInsertionTypeAdapter.toJson(writer, value_.adInsertionType)
        writer.name("adPlayheadPosition")
        nullableIntAdapter.toJson(writer, value_.adPlayheadPosition)
        writer.name("adPodData")
        // Nested ad objects are written in full by their own adapters.
        nullableAdPodDataAdapter.toJson(writer, value_.adPodData)
        writer.name("adPodPlacement")
        nullableAdPodPlacementAdapter.toJson(writer, value_.adPodPlacement)
        writer.name("adSessionId")
        nullableStringAdapter.toJson(writer, value_.adSessionId)
        writer.name("adSlotData")
        nullableAdSlotDataAdapter.toJson(writer, value_.adSlotData)
        writer.name("audioBitrate")
        longAdapter.toJson(writer, value_.audioBitrate)
        writer.name("cdnName")
        stringAdapter.toJson(writer, value_.cdnName)
        writer.name("clientGroupIds")
        nullableStringAdapter.toJson(writer, value_.clientGroupIds)
        writer.name("hasSlugs")
        // Booleans are written as JSON true or false, never as strings.
        booleanAdapter.toJson(writer, value_.hasSlugs)
        writer.name("liveLatencyAmount")
        nullableLongAdapter.toJson(writer, value_.liveLatencyAmount)
        writer.name("localMedia")
        booleanAdapter.toJson(writer, value_.localMedia)
        writer.name("maxAllowedVideoBitrate")
        longAdapter.toJson(writer, value_.maxAllowedVideoBitrate)
        writer.name("maxAttainedBitrate")
        intAdapter.toJson(writer, value_.maxAttainedBitrate)
        writer.name("mediaFetchSucceeded")
        booleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
        writer.name("mediaTitle")
        stringAdapter.toJson(writer, value_.mediaTitle)
        writer.name("periodType")
        periodTypeAdapter.toJson(writer, value_.periodType)
        writer.name("playbackActivity")
        playbackActivityAdapter.toJson(writer, value_.playbackActivity)
        writer.name("playheadPosition")
        longAdapter.toJson(writer, value_.playheadPosition)
        writer.name("presentationType")
        presentationTypeAdapter.toJson(writer, value_.presentationType)
        writer.name("streamUrl")
        stringAdapter.toJson(writer, value_.streamUrl)
        writer.name("serverGroupIds")
        nullableStringAdapter.toJson(writer, value_.serverGroupIds)
        writer.name("segmentPosition")
        nullableLongAdapter.toJson(writer, value_.segmentPosition)
        writer.name("subscriptionType")
        nullableStringAdapter.toJson(writer, value_.subscriptionType)
        writer.name("videoAverageBitrate")
        longAdapter.toJson(writer, value_.videoAverageBitrate)
        writer.name("videoBitrate")
        longAdapter.toJson(writer, value_.videoBitrate)
        writer.name("preloaded")
        booleanAdapter.toJson(writer, value_.preloaded)
        writer.name("bufferType")
        // bufferType is the last name, matching its index 48 in options.
        bufferTypeAdapter.toJson(writer, value_.bufferType)
        // Closes the object. The output holds no key beyond the 49 in options, so unknown keys
        // skipped on read are lost on a round trip.
        writer.endObject()
    }
}
