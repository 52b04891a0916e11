/*
 * Converts RebufferingEndedEvent objects to and from JSON objects using Moshi. The constructor
 * resolves one delegate adapter per distinct property type, and several properties share the same
 * delegate. fromJson matches each incoming key against a fixed name table and parses its value
 * into a local. It then checks the 33 required properties and builds the event. toJson writes all
 * 50 properties in table order through the same delegates. The name table, the branch numbers in
 * fromJson and the locals must stay in step, or keys will be routed to the wrong property.
 */
package com.jalnovo.sdk.pqoe.events.playback

import com.fentatia.paywall.redemption.Strings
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
 * Holds no mutable state after construction, so one instance can serve repeated reads and writes.
 * Every delegate adapter is looked up from the given Moshi once, here, instead of on each call.
 */
class RebufferingEndedEventJsonAdapter(moshi: Moshi) : JsonAdapter<RebufferingEndedEvent>() {

    /**
     * Position in this list is the number that selectName returns, and fromJson's when branches
     * are keyed on those numbers. For example, "bufferType" is at index 48 and "duration" at 49.
     * Inserting a name anywhere but the end shifts every later index, so each branch after it must
     * be renumbered too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock", "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys", "experiments", "interactionId", "monotonicTimestamp", "networkType", "pageViewId", "partner", "playbackSessionId", "productType", "programBoundaryInfoBlock", "playbackIntent", "qoe", "subscriptionId", "videoPlayerName", "videoPlayerVersion", "viewingEnvironment", "adInsertionType", "adPlayheadPosition", "adPodData", "adPodPlacement", "adSessionId", "adSlotData", "audioBitrate", "cdnName", "clientGroupIds", "hasSlugs", "liveLatencyAmount", "localMedia", "maxAllowedVideoBitrate", "maxAttainedBitrate", "mediaFetchSucceeded", "mediaTitle", "periodType", "playbackActivity", "playheadPosition", "presentationType", "streamUrl", "serverGroupIds", "segmentPosition", "subscriptionType", "videoAverageBitrate", "videoBitrate", "preloaded", "bufferType", "duration")

    /**
     * Shared by all 11 optional String properties. The last argument only names a property in
     * Moshi's error message if no adapter can be found. It has no effect on which property the
     * adapter later reads or writes.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "actionInfoBlock")

    /**
     * Reused only for contentKeys. A JSON null here is rejected in fromJson, while an empty object
     * yields an empty map and is accepted.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "contentKeys")

    /**
     * Shared by every required String property. An explicit JSON null still reaches fromJson's
     * null checks, which turn it into an unexpected-null error for that specific property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cpSessionId")

    /**
     * Primitive int adapter, used for cpVideoIndex and maxAttainedBitrate. JsonReader.nextInt
     * throws if the number does not fit in an Int or has a fractional part, so 3000000000 or 2.5
     * fail here.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "cpVideoIndex")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "experimentKeys")

    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> = moshi.adapter(Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java), emptySet(), "experiments")

    /**
     * Boxed Integer adapter, so a JSON null is accepted and stored as null. It is used for
     * monotonicTimestamp and adPlayheadPosition.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "monotonicTimestamp")

    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(), "partner")

    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java, emptySet(), "productType")

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> = moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

    /**
     * Values of this map go through Moshi's untyped Object handling. JSON numbers therefore come
     * back as Double, and nested objects come back as maps: {"a":1} reads as a map whose "a" value
     * is 1.0.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "qoe")

    private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> = moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

    private val nullableAdPodDataAdapter: JsonAdapter<AdPodData?> = moshi.adapter(AdPodData::class.java, emptySet(), "adPodData")

    private val nullableAdPodPlacementAdapter: JsonAdapter<AdPodPlacement?> = moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

    private val nullableAdSlotDataAdapter: JsonAdapter<AdSlotData?> = moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")

    /**
     * Primitive long adapter, used by most bitrate, position and duration fields. Whole numbers
     * beyond the Long range are rejected by JsonReader.nextLong.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "audioBitrate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasSlugs")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "liveLatencyAmount")

    private val periodTypeAdapter: JsonAdapter<PeriodType> = moshi.adapter(PeriodType::class.java, emptySet(), "periodType")

    private val playbackActivityAdapter: JsonAdapter<PlaybackActivity> = moshi.adapter(PlaybackActivity::class.java, emptySet(), "playbackActivity")

    private val presentationTypeAdapter: JsonAdapter<PresentationType> = moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")

    private val bufferTypeAdapter: JsonAdapter<BufferType> = moshi.adapter(BufferType::class.java, emptySet(), "bufferType")

    /**
     * Label shown when the adapter itself is printed. It is produced by Strings.buildString from
     * its two arguments on every call rather than stored.
     */
    override fun toString(): String = Strings.buildString(43, "GeneratedJsonAdapter(RebufferingEndedEvent)")

    /**
     * Reads exactly one JSON object. If the next token is anything else, such as a top-level null,
     * beginObject throws, so a caller that needs null support must wrap this adapter with
     * nullSafe().
     */
    override fun fromJson(reader: JsonReader): RebufferingEndedEvent {
        reader.beginObject()
        // Every local starts as null, meaning "not seen yet". That lets the checks after the loop
        // tell a missing required key from a present one. For the 17 optional properties, null
        // also stays as the final value when the key is absent.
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
        var bufferType: BufferType? = null
        var duration: Long? = null
        // Keys may come in any order. If a key repeats, the later value overwrites the earlier
        // one, because each branch simply reassigns its local.
        while (reader.hasNext()) {
            // The match against the names table is exact and case-sensitive. "cdnName" selects
            // branch 28, but "CdnName" gets -1 and is skipped as unknown.
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    // selectName consumes no name when it returns -1. The name must therefore be
                    // skipped first, or skipValue would be applied to the name token.
                    reader.skipName()
                    reader.skipValue()
                }

                // Optional property: null, whether explicit or because the key is absent, passes
                // through to the event unchanged.
                0 -> {
                    actionInfoBlock = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    activitySessionId = nullableStringAdapter.fromJson(reader)
                }

                // Required properties are checked twice. Here, a key that is present with a null
                // value fails at once. After the loop, a key that never appeared fails.
                2 -> {
                    contentKeys = mapOfStringStringAdapter.fromJson(reader)
                    // Util.unexpectedNull builds a JsonDataException that names the property and
                    // the reader's current path, for example $.contentKeys. It is thrown
                    // immediately, so the rest of the object is not read.
                    if (contentKeys == null) {
                        throw Util.unexpectedNull("contentKeys", "contentKeys", reader)
                    }
                }

                3 -> {
                    // An input such as {"cpSessionId":null} stops here with an unexpected-null
                    // error rather than a missing-property error, because the key was present.
                    cpSessionId = stringAdapter.fromJson(reader)
                    if (cpSessionId == null) {
                        throw Util.unexpectedNull("cpSessionId", "cpSessionId", reader)
                    }
                }

                4 -> {
                    // cpVideoIndex is an Int while most numeric properties are Long, so it accepts
                    // a smaller range of values.
                    cpVideoIndex = intAdapter.fromJson(reader)
                    if (cpVideoIndex == null) {
                        throw Util.unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
                    }
                }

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

                7 -> {
                    interactionId = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    // Unlike most numeric properties, monotonicTimestamp may be null or absent,
                    // and no check follows.
                    monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                }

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
                        throw Util.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
                    }
                }

                13 -> {
                    productType = productTypeAdapter.fromJson(reader)
                    if (productType == null) {
                        throw Util.unexpectedNull("productType", "productType", reader)
                    }
                }

                14 -> {
                    programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                }

                15 -> {
                    // Enum-like properties use whatever adapter the supplied Moshi returns for
                    // that type. How unknown constant names are treated depends on that adapter.
                    playbackIntent = playbackIntentAdapter.fromJson(reader)
                    if (playbackIntent == null) {
                        throw Util.unexpectedNull("playbackIntent", "playbackIntent", reader)
                    }
                }

                16 -> {
                    // qoe may be null or absent. When present, its contents are not inspected here
                    // beyond being a JSON object with string keys.
                    qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                }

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

                20 -> {
                    viewingEnvironment = nullableStringAdapter.fromJson(reader)
                }

                21 -> {
                    // adInsertionType is required even though the other ad-related properties
                    // (adPlayheadPosition, adPodData, adPodPlacement, adSessionId, adSlotData) are
                    // all optional.
                    adInsertionType = adInsertionTypeAdapter.fromJson(reader)
                    if (adInsertionType == null) {
                        throw Util.unexpectedNull("adInsertionType", "adInsertionType", reader)
                    }
                }

                22 -> {
                    // Nullable Int, like monotonicTimestamp, so an absent ad position and an
                    // explicit null are both stored as null.
                    adPlayheadPosition = nullableIntAdapter.fromJson(reader)
                }

                23 -> {
                    adPodData = nullableAdPodDataAdapter.fromJson(reader)
                }

                24 -> {
                    adPodPlacement = nullableAdPodPlacementAdapter.fromJson(reader)
                }

                25 -> {
                    adSessionId = nullableStringAdapter.fromJson(reader)
                }

                26 -> {
                    adSlotData = nullableAdSlotDataAdapter.fromJson(reader)
                }

                27 -> {
                    // audioBitrate is read as Long while maxAttainedBitrate (branch 34) is read as
                    // Int, so a value above the Int range is accepted here but would fail there.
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

                29 -> {
                    clientGroupIds = nullableStringAdapter.fromJson(reader)
                }

                30 -> {
                    // The boolean adapter expects a JSON true or false literal. All four boolean
                    // properties (hasSlugs, localMedia, mediaFetchSucceeded, preloaded) are
                    // required.
                    hasSlugs = booleanAdapter.fromJson(reader)
                    if (hasSlugs == null) {
                        throw Util.unexpectedNull("hasSlugs", "hasSlugs", reader)
                    }
                }

                31 -> {
                    liveLatencyAmount = nullableLongAdapter.fromJson(reader)
                }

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
                    // maxAttainedBitrate goes through the primitive Int adapter, unlike
                    // maxAllowedVideoBitrate just above it, which uses Long.
                    maxAttainedBitrate = intAdapter.fromJson(reader)
                    if (maxAttainedBitrate == null) {
                        throw Util.unexpectedNull("maxAttainedBitrate", "maxAttainedBitrate", reader)
                    }
                }

                35 -> {
                    mediaFetchSucceeded = booleanAdapter.fromJson(reader)
                    if (mediaFetchSucceeded == null) {
                        throw Util.unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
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
                    // playheadPosition is a required Long, while segmentPosition (branch 43) is an
                    // optional Long via the boxed adapter.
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

                42 -> {
                    serverGroupIds = nullableStringAdapter.fromJson(reader)
                }

                43 -> {
                    // The boxed Long adapter lets segmentPosition be null, so no unexpected-null
                    // check follows.
                    segmentPosition = nullableLongAdapter.fromJson(reader)
                }

                44 -> {
                    subscriptionType = nullableStringAdapter.fromJson(reader)
                }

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

                48 -> {
                    bufferType = bufferTypeAdapter.fromJson(reader)
                    if (bufferType == null) {
                        throw Util.unexpectedNull("bufferType", "bufferType", reader)
                    }
                }

                49 -> {
                    // duration is the last name in the table and the last required property
                    // checked after the loop. Appending a new name after it keeps every existing
                    // index valid.
                    duration = longAdapter.fromJson(reader)
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader)
                    }
                }
            }
        }
        // endObject is called before the required checks. A missing-property error is therefore
        // raised only once the whole object, including skipped unknown keys, has been consumed.
        reader.endObject()
        // The checks run in this fixed order and stop at the first failure. If both cdnName and
        // duration are absent, the error names cdnName, because it is checked earlier. Each check
        // also smart-casts its local to a non-null type for the constructor call below.
        if (contentKeys == null) throw Util.missingProperty("contentKeys", "contentKeys", reader)
        if (cpSessionId == null) throw Util.missingProperty("cpSessionId", "cpSessionId", reader)
        if (cpVideoIndex == null) throw Util.missingProperty("cpVideoIndex", "cpVideoIndex", reader)
        if (experimentKeys == null) throw Util.missingProperty("experimentKeys", "experimentKeys", reader)
        if (experiments == null) throw Util.missingProperty("experiments", "experiments", reader)
        if (networkType == null) throw Util.missingProperty("networkType", "networkType", reader)
        if (pageViewId == null) throw Util.missingProperty("pageViewId", "pageViewId", reader)
        if (partner == null) throw Util.missingProperty("partner", "partner", reader)
        if (playbackSessionId == null) throw Util.missingProperty("playbackSessionId", "playbackSessionId", reader)
        if (productType == null) throw Util.missingProperty("productType", "productType", reader)
        if (playbackIntent == null) throw Util.missingProperty("playbackIntent", "playbackIntent", reader)
        if (subscriptionId == null) throw Util.missingProperty("subscriptionId", "subscriptionId", reader)
        if (videoPlayerName == null) throw Util.missingProperty("videoPlayerName", "videoPlayerName", reader)
        if (videoPlayerVersion == null) throw Util.missingProperty("videoPlayerVersion", "videoPlayerVersion", reader)
        if (adInsertionType == null) throw Util.missingProperty("adInsertionType", "adInsertionType", reader)
        if (audioBitrate == null) throw Util.missingProperty("audioBitrate", "audioBitrate", reader)
        if (cdnName == null) throw Util.missingProperty("cdnName", "cdnName", reader)
        if (hasSlugs == null) throw Util.missingProperty("hasSlugs", "hasSlugs", reader)
        if (localMedia == null) throw Util.missingProperty("localMedia", "localMedia", reader)
        if (maxAllowedVideoBitrate == null) throw Util.missingProperty("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader)
        if (maxAttainedBitrate == null) throw Util.missingProperty("maxAttainedBitrate", "maxAttainedBitrate", reader)
        if (mediaFetchSucceeded == null) throw Util.missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
        if (mediaTitle == null) throw Util.missingProperty("mediaTitle", "mediaTitle", reader)
        if (periodType == null) throw Util.missingProperty("periodType", "periodType", reader)
        if (playbackActivity == null) throw Util.missingProperty("playbackActivity", "playbackActivity", reader)
        if (playheadPosition == null) throw Util.missingProperty("playheadPosition", "playheadPosition", reader)
        if (presentationType == null) throw Util.missingProperty("presentationType", "presentationType", reader)
        if (streamUrl == null) throw Util.missingProperty("streamUrl", "streamUrl", reader)
        if (videoAverageBitrate == null) throw Util.missingProperty("videoAverageBitrate", "videoAverageBitrate", reader)
        if (videoBitrate == null) throw Util.missingProperty("videoBitrate", "videoBitrate", reader)
        if (preloaded == null) throw Util.missingProperty("preloaded", "preloaded", reader)
        if (bufferType == null) throw Util.missingProperty("bufferType", "bufferType", reader)
        if (duration == null) throw Util.missingProperty("duration", "duration", reader)
        // Every property is passed by name and explicitly. An absent optional key therefore
        // becomes null here, even if the constructor declares some other default for it.
        val event = RebufferingEndedEvent(
            actionInfoBlock = actionInfoBlock,
            activitySessionId = activitySessionId,
            contentKeys = contentKeys,
            cpSessionId = cpSessionId,
            cpVideoIndex = cpVideoIndex,
            experimentKeys = experimentKeys,
            experiments = experiments,
            interactionId = interactionId,
            monotonicTimestamp = monotonicTimestamp,
            networkType = networkType,
            pageViewId = pageViewId,
            partner = partner,
            playbackSessionId = playbackSessionId,
            productType = productType,
            programBoundaryInfoBlock = programBoundaryInfoBlock,
            playbackIntent = playbackIntent,
            qoe = qoe,
            subscriptionId = subscriptionId,
            videoPlayerName = videoPlayerName,
            videoPlayerVersion = videoPlayerVersion,
            viewingEnvironment = viewingEnvironment,
            adInsertionType = adInsertionType,
            adPlayheadPosition = adPlayheadPosition,
            adPodData = adPodData,
            adPodPlacement = adPodPlacement,
            adSessionId = adSessionId,
            adSlotData = adSlotData,
            audioBitrate = audioBitrate,
            cdnName = cdnName,
            clientGroupIds = clientGroupIds,
            hasSlugs = hasSlugs,
            liveLatencyAmount = liveLatencyAmount,
            localMedia = localMedia,
            maxAllowedVideoBitrate = maxAllowedVideoBitrate,
            maxAttainedBitrate = maxAttainedBitrate,
            mediaFetchSucceeded = mediaFetchSucceeded,
            mediaTitle = mediaTitle,
            periodType = periodType,
            playbackActivity = playbackActivity,
            playheadPosition = playheadPosition,
            presentationType = presentationType,
            streamUrl = streamUrl,
            serverGroupIds = serverGroupIds,
            segmentPosition = segmentPosition,
            subscriptionType = subscriptionType,
            videoAverageBitrate = videoAverageBitrate,
            videoBitrate = videoBitrate,
            preloaded = preloaded,
            bufferType = bufferType,
            duration = duration
        )
        // Returns a fresh event on each call. No state from this read is kept in the adapter.
        return event
    }

    /**
     * Writes all 50 names in the same order as the names table. It does not skip optional ones
     * itself.
     */
    override fun toJson(writer: JsonWriter, value_: RebufferingEndedEvent?) {
        // Only the event itself must be non-null. Wrapping the adapter in nullSafe() makes a null
        // event be written as JSON null instead of reaching this throw.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The writer's own setting decides whether null optional values appear. With
        // serializeNulls off, a name followed by a null value is dropped from the output. With it
        // on, the name is written with null.
        writer.beginObject()
        // Each name is written just before its value is delegated, so the pairs must stay
        // adjacent. Reordering calls between properties only changes key order, and fromJson
        // accepts keys in any order.
        writer.name("actionInfoBlock")
        nullableStringAdapter.toJson(writer, value_.actionInfoBlock)
        writer.name("activitySessionId")
        nullableStringAdapter.toJson(writer, value_.activitySessionId)
        writer.name("contentKeys")
        mapOfStringStringAdapter.toJson(writer, value_.contentKeys)
        writer.name("cpSessionId")
        stringAdapter.toJson(writer, value_.cpSessionId)
        writer.name("cpVideoIndex")
        // The value is a non-null Int from the event, so the primitive adapter always writes a
        // number here.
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
        // Because qoe is written through the untyped map adapter, numbers held in it are written
        // as whatever type the map contains. After a round trip, integer values come back as
        // Double.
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
        booleanAdapter.toJson(writer, value_.hasSlugs)
        writer.name("liveLatencyAmount")
        nullableLongAdapter.toJson(writer, value_.liveLatencyAmount)
        writer.name("localMedia")
        booleanAdapter.toJson(writer, value_.localMedia)
        writer.name("maxAllowedVideoBitrate")
        longAdapter.toJson(writer, value_.maxAllowedVideoBitrate)
        writer.name("maxAttainedBitrate")
        // Written from the Int property. A value that round-trips through JSON keeps the same
        // range limit that fromJson enforces for this key.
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
        bufferTypeAdapter.toJson(writer, value_.bufferType)
        writer.name("duration")
        longAdapter.toJson(writer, value_.duration)
        // Closes the object opened at the start. Any exception from a delegate before this point
        // leaves the writer partway through the object.
        writer.endObject()
    }
}
