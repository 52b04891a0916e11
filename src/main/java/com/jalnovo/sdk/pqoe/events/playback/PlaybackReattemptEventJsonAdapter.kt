/*
 * Converts PlaybackReattemptEvent values to and from a flat JSON object of 54 named properties,
 * handing each property's value to a Moshi adapter that the constructor looks up once and keeps
 * for the adapter's lifetime. Reading walks the object a single time and matches each name against
 * a prebuilt options table. It holds the values in locals, checks every required property, then
 * builds the event by a direct constructor call, or through a cached reflective defaults
 * constructor when isCdnFallback is absent. Writing emits the same names in the same fixed order.
 * The delegate adapters never change after construction, and constructorRef is the only field
 * written later.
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
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [PlaybackReattemptEvent].
 */
class PlaybackReattemptEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaybackReattemptEvent>() {
    @Volatile
    private var constructorRef: Constructor<PlaybackReattemptEvent>? = null

    /**
     * A name's position in this list is the number selectName returns, and fromJson's when cases
     * are keyed by those numbers. Inserting, removing or reordering a name therefore requires
     * renumbering the cases to match. For example "cdnName" sits at position 28 and lands in case
     * 28, and "isCdnFallback" sits at 53. Matching is by exact name; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "actionInfoBlock", "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex",
        "experimentKeys", "experiments", "interactionId", "monotonicTimestamp", "networkType",
        "pageViewId", "partner", "playbackSessionId", "productType", "programBoundaryInfoBlock",
        "playbackIntent", "qoe", "subscriptionId", "videoPlayerName", "videoPlayerVersion",
        "viewingEnvironment", "adInsertionType", "adPlayheadPosition", "adPodData", "adPodPlacement",
        "adSessionId", "adSlotData", "audioBitrate", "cdnName", "clientGroupIds", "hasSlugs",
        "liveLatencyAmount", "localMedia", "maxAllowedVideoBitrate", "maxAttainedBitrate",
        "mediaFetchSucceeded", "mediaTitle", "periodType", "playbackActivity", "playheadPosition",
        "presentationType", "streamUrl", "serverGroupIds", "segmentPosition", "subscriptionType",
        "videoAverageBitrate", "videoBitrate", "preloaded", "cdnFailedTrail", "cdnFallbackCount",
        "cdnRequestedTrail", "cdnVendor", "cdnWithOrigin", "isCdnFallback"
    )

    /**
     * One instance serves every optional string property: actionInfoBlock, activitySessionId,
     * interactionId, programBoundaryInfoBlock, viewingEnvironment, adSessionId, clientGroupIds,
     * serverGroupIds and subscriptionType. The name argument only labels the lookup in Moshi's
     * error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "actionInfoBlock")

    /**
     * Used only for contentKeys, which is required, so both an absent key and a JSON null fail in
     * fromJson.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "contentKeys")

    /**
     * Has the same Java type as nullableStringAdapter. The non-null Kotlin type is only a
     * declaration, so fromJson still checks each result for null before accepting it. Serves the
     * required strings such as cpSessionId, pageViewId, streamUrl and cdnVendor.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cpSessionId")

    /**
     * Built on the primitive int class and shared by cpVideoIndex, maxAttainedBitrate and
     * cdnFallbackCount, all of them required.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "cpVideoIndex")

    /**
     * Shared by experimentKeys, cdnFailedTrail and cdnRequestedTrail. All three are required, so
     * each list may be empty but not null or absent.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "experimentKeys")

    /**
     * experiments is required. How each element is decoded is left to whatever adapter the Moshi
     * instance supplies for ExperimentsDetails.
     */
    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java),
            emptySet(), "experiments")

    /**
     * Built on the boxed Integer class so a JSON null can become a Kotlin null. Serves
     * monotonicTimestamp and adPlayheadPosition, so both are Int-sized and numbers outside Int
     * range fail to read.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "monotonicTimestamp")

    /**
     * networkType, partner, productType and playbackIntent each get their own adapter from the
     * Moshi instance. All four properties are required, so fromJson rejects a null result from any
     * of these adapters.
     */
    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java,
        emptySet(), "networkType")

    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java,
        emptySet(), "partner")

    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java,
        emptySet(), "productType")

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
        moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

    /**
     * Values of qoe are decoded as untyped JSON. Under Moshi's standard handling, numbers become
     * Double, nested objects become maps and arrays become lists, so an Int put into qoe reads
     * back as a Double. The whole map may be null or absent.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(),
            "qoe")

    /**
     * adInsertionType is required, unlike the neighbouring ad properties, which all use nullable
     * adapters.
     */
    private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> =
        moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

    /**
     * adPodData, adPodPlacement and adSlotData all accept a JSON null and may be absent.
     */
    private val nullableAdPodDataAdapter: JsonAdapter<AdPodData?> =
        moshi.adapter(AdPodData::class.java, emptySet(), "adPodData")

    private val nullableAdPodPlacementAdapter: JsonAdapter<AdPodPlacement?> =
        moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

    private val nullableAdSlotDataAdapter: JsonAdapter<AdSlotData?> =
        moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")

    /**
     * Built on primitive long and shared by the required audioBitrate, maxAllowedVideoBitrate,
     * playheadPosition, videoAverageBitrate and videoBitrate.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "audioBitrate")

    /**
     * Shared by the required hasSlugs, localMedia, mediaFetchSucceeded and preloaded. Also serves
     * isCdnFallback, the one property that may be absent without error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasSlugs")

    /**
     * Uses the boxed Long class so null passes through. Serves liveLatencyAmount and
     * segmentPosition.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "liveLatencyAmount")

    /**
     * periodType, playbackActivity and presentationType are required. Their adapters are fetched
     * once here, like all the others.
     */
    private val periodTypeAdapter: JsonAdapter<PeriodType> =
        moshi.adapter(PeriodType::class.java, emptySet(), "periodType")

    private val playbackActivityAdapter: JsonAdapter<PlaybackActivity> =
        moshi.adapter(PlaybackActivity::class.java, emptySet(), "playbackActivity")

    private val presentationTypeAdapter: JsonAdapter<PresentationType> =
        moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")

    /**
     * Builds the readable adapter name for diagnostics; the first argument is the capacity hint
     * passed to Strings.buildString.
     */
    override fun toString(): String =
        Strings.buildString(44, "GeneratedJsonAdapter(PlaybackReattemptEvent)")

    /**
     * Reads one JSON object into a PlaybackReattemptEvent in three stages. It collects each known
     * value into a local while skipping unknown names, checks that each required property arrived,
     * then constructs the event. Names may come in any order, and a repeated name's later value
     * overwrites the earlier one. A null for a required property fails at once with
     * unexpectedNull. A missing required property fails with missingProperty only after the whole
     * object has been read. Neither case returns a partly built event.
     */
    override fun fromJson(reader: JsonReader): PlaybackReattemptEvent {
        // Starts as false, not null, because the defaults branch still passes this value to a
        // primitive boolean parameter, where a null could not be unboxed. While its mask bit is
        // set, the constructor replaces it with the declared default, so the placeholder false
        // never reaches the event.
        var isCdnFallback: Boolean? = false
        // Fails unless the next token starts an object, so a top-level JSON null is not accepted
        // here.
        reader.beginObject()
        // -1 has all 32 bits set, one bit per constructor parameter from 32 to 63, and a set bit
        // means "use the default". Only bit 21 is ever cleared: the bit for parameter 53,
        // isCdnFallback, since 53 - 32 = 21.
        var _mask0 = -1
        // Every local begins null, meaning "not seen yet". For optional properties an explicit
        // JSON null leaves the same null, so after the loop absent and null cannot be told apart.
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
        var streamUrl: String? = null
        var serverGroupIds: String? = null
        var segmentPosition: Long? = null
        var subscriptionType: String? = null
        var videoAverageBitrate: Long? = null
        var videoBitrate: Long? = null
        var preloaded: Boolean? = null
        var cdnFailedTrail: List<String>? = null
        var cdnFallbackCount: Int? = null
        var cdnRequestedTrail: List<String>? = null
        var cdnVendor: String? = null
        var cdnWithOrigin: String? = null
        // Each pass consumes one name and its whole value. The loop ends at this object's closing
        // brace.
        while (reader.hasNext()) {
            // Each case stores into exactly one local. Required cases then reject a null straight
            // away, so the error points at the offending value.
            when (reader.selectName(options)) {
                0 -> {
                    // Absent and JSON null both end as null here; no default is substituted.
                    actionInfoBlock = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    activitySessionId = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    contentKeys = mapOfStringStringAdapter.fromJson(reader)
                    // A JSON null for a required property becomes a JsonDataException naming the
                    // property and the reader's path, and no further names are read.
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
                4 -> {
                    // The value goes through the primitive int adapter, so a fractional or
                    // out-of-range number fails inside the adapter, before this null check.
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
                    // Optional and Int-typed: a JSON null or an absent key leaves null.
                    monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                }
                9 -> {
                    // Any non-null result from the networkType adapter is accepted as is; only
                    // null is refused.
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
                    playbackIntent = playbackIntentAdapter.fromJson(reader)
                    if (playbackIntent == null) {
                        throw Util.unexpectedNull("playbackIntent", "playbackIntent", reader)
                    }
                }
                16 -> {
                    // qoe may be null. When present, its values keep the untyped forms described
                    // at its adapter.
                    qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                }
                17 -> {
                    // subscriptionId is required here, while subscriptionType in case 44 is
                    // optional.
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
                    adInsertionType = adInsertionTypeAdapter.fromJson(reader)
                    if (adInsertionType == null) {
                        throw Util.unexpectedNull("adInsertionType", "adInsertionType", reader)
                    }
                }
                22 -> {
                    // Reuses the same Int? adapter as monotonicTimestamp, with the same null and
                    // range behaviour.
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
                    // Required, like the other long fields in cases 33, 39, 45 and 46.
                    audioBitrate = longAdapter.fromJson(reader)
                    if (audioBitrate == null) {
                        throw Util.unexpectedNull("audioBitrate", "audioBitrate", reader)
                    }
                }
                28 -> {
                    // cdnName is required, while the neighbouring clientGroupIds in case 29
                    // accepts null.
                    cdnName = stringAdapter.fromJson(reader)
                    if (cdnName == null) {
                        throw Util.unexpectedNull("cdnName", "cdnName", reader)
                    }
                }
                29 -> {
                    clientGroupIds = nullableStringAdapter.fromJson(reader)
                }
                30 -> {
                    // hasSlugs accepts only JSON true or false. If the key never appears, the
                    // failure comes later from missingProperty.
                    hasSlugs = booleanAdapter.fromJson(reader)
                    if (hasSlugs == null) {
                        throw Util.unexpectedNull("hasSlugs", "hasSlugs", reader)
                    }
                }
                31 -> {
                    // liveLatencyAmount is an optional Long.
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
                    // maxAttainedBitrate is read through intAdapter, not longAdapter, so its value
                    // must fit in Int even though the neighbouring bitrates are Long.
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
                    // streamUrl is required and stored exactly as read; nothing here checks its
                    // form.
                    streamUrl = stringAdapter.fromJson(reader)
                    if (streamUrl == null) {
                        throw Util.unexpectedNull("streamUrl", "streamUrl", reader)
                    }
                }
                42 -> {
                    serverGroupIds = nullableStringAdapter.fromJson(reader)
                }
                43 -> {
                    // segmentPosition is optional, unlike playheadPosition in case 39, which is
                    // required.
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
                    // One of the three properties sharing listOfStringAdapter; a null list is
                    // refused, but an empty one is kept.
                    cdnFailedTrail = listOfStringAdapter.fromJson(reader)
                    if (cdnFailedTrail == null) {
                        throw Util.unexpectedNull("cdnFailedTrail", "cdnFailedTrail", reader)
                    }
                }
                49 -> {
                    // cdnFallbackCount is a required Int; no range or sign check is made on it.
                    cdnFallbackCount = intAdapter.fromJson(reader)
                    if (cdnFallbackCount == null) {
                        throw Util.unexpectedNull("cdnFallbackCount", "cdnFallbackCount", reader)
                    }
                }
                50 -> {
                    cdnRequestedTrail = listOfStringAdapter.fromJson(reader)
                    if (cdnRequestedTrail == null) {
                        throw Util.unexpectedNull("cdnRequestedTrail", "cdnRequestedTrail", reader)
                    }
                }
                51 -> {
                    cdnVendor = stringAdapter.fromJson(reader)
                    if (cdnVendor == null) {
                        throw Util.unexpectedNull("cdnVendor", "cdnVendor", reader)
                    }
                }
                52 -> {
                    cdnWithOrigin = stringAdapter.fromJson(reader)
                    if (cdnWithOrigin == null) {
                        throw Util.unexpectedNull("cdnWithOrigin", "cdnWithOrigin", reader)
                    }
                }
                53 -> {
                    // A JSON null here throws instead of selecting the default. Only a missing key
                    // leads to the default.
                    isCdnFallback = booleanAdapter.fromJson(reader)
                    if (isCdnFallback == null) {
                        throw Util.unexpectedNull("isCdnFallback", "isCdnFallback", reader)
                    }
                    // isCdnFallback is the only defaulted parameter; clear its bit to mark it as present
                    _mask0 = _mask0 and 0xffdfffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the entire value, nested objects and arrays included, so
                    // the reader is left at the next name. Skipping the name alone would leave the
                    // value unread.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. Required properties are checked only after this point, so
        // every value in the object has been read before any missing-property error.
        reader.endObject()
        // If isCdnFallback was read, -1 and 0xffdfffff gives 0xffdfffff (-2097153), and this
        // branch calls the constructor directly with no reflection. If it was absent, the mask is
        // still -1 and the else branch lets the defaults constructor fill it in.
        if (_mask0 == 0xffdfffff.toInt()) {
            // Required properties are checked in constructor order, so when several are missing
            // the error names the first one, for example contentKeys before cpSessionId. These
            // checks also smart-cast the locals to non-null for the call below.
            if (contentKeys == null) {
                throw Util.missingProperty("contentKeys", "contentKeys", reader)
            }
            if (cpSessionId == null) {
                throw Util.missingProperty("cpSessionId", "cpSessionId", reader)
            }
            if (cpVideoIndex == null) {
                throw Util.missingProperty("cpVideoIndex", "cpVideoIndex", reader)
            }
            if (experimentKeys == null) {
                throw Util.missingProperty("experimentKeys", "experimentKeys", reader)
            }
            if (experiments == null) {
                throw Util.missingProperty("experiments", "experiments", reader)
            }
            if (networkType == null) {
                throw Util.missingProperty("networkType", "networkType", reader)
            }
            if (pageViewId == null) {
                throw Util.missingProperty("pageViewId", "pageViewId", reader)
            }
            if (partner == null) {
                throw Util.missingProperty("partner", "partner", reader)
            }
            if (playbackSessionId == null) {
                throw Util.missingProperty("playbackSessionId", "playbackSessionId", reader)
            }
            if (productType == null) {
                throw Util.missingProperty("productType", "productType", reader)
            }
            if (playbackIntent == null) {
                throw Util.missingProperty("playbackIntent", "playbackIntent", reader)
            }
            if (subscriptionId == null) {
                throw Util.missingProperty("subscriptionId", "subscriptionId", reader)
            }
            if (videoPlayerName == null) {
                throw Util.missingProperty("videoPlayerName", "videoPlayerName", reader)
            }
            if (videoPlayerVersion == null) {
                throw Util.missingProperty("videoPlayerVersion", "videoPlayerVersion", reader)
            }
            if (adInsertionType == null) {
                throw Util.missingProperty("adInsertionType", "adInsertionType", reader)
            }
            if (audioBitrate == null) {
                throw Util.missingProperty("audioBitrate", "audioBitrate", reader)
            }
            if (cdnName == null) {
                throw Util.missingProperty("cdnName", "cdnName", reader)
            }
            if (hasSlugs == null) {
                throw Util.missingProperty("hasSlugs", "hasSlugs", reader)
            }
            if (localMedia == null) {
                throw Util.missingProperty("localMedia", "localMedia", reader)
            }
            if (maxAllowedVideoBitrate == null) {
                throw Util.missingProperty("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader)
            }
            if (maxAttainedBitrate == null) {
                throw Util.missingProperty("maxAttainedBitrate", "maxAttainedBitrate", reader)
            }
            if (mediaFetchSucceeded == null) {
                throw Util.missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
            }
            if (mediaTitle == null) {
                throw Util.missingProperty("mediaTitle", "mediaTitle", reader)
            }
            if (periodType == null) {
                throw Util.missingProperty("periodType", "periodType", reader)
            }
            if (playbackActivity == null) {
                throw Util.missingProperty("playbackActivity", "playbackActivity", reader)
            }
            if (playheadPosition == null) {
                throw Util.missingProperty("playheadPosition", "playheadPosition", reader)
            }
            if (presentationType == null) {
                throw Util.missingProperty("presentationType", "presentationType", reader)
            }
            if (streamUrl == null) {
                throw Util.missingProperty("streamUrl", "streamUrl", reader)
            }
            if (videoAverageBitrate == null) {
                throw Util.missingProperty("videoAverageBitrate", "videoAverageBitrate", reader)
            }
            if (videoBitrate == null) {
                throw Util.missingProperty("videoBitrate", "videoBitrate", reader)
            }
            if (preloaded == null) {
                throw Util.missingProperty("preloaded", "preloaded", reader)
            }
            if (cdnFailedTrail == null) {
                throw Util.missingProperty("cdnFailedTrail", "cdnFailedTrail", reader)
            }
            if (cdnFallbackCount == null) {
                throw Util.missingProperty("cdnFallbackCount", "cdnFallbackCount", reader)
            }
            if (cdnRequestedTrail == null) {
                throw Util.missingProperty("cdnRequestedTrail", "cdnRequestedTrail", reader)
            }
            if (cdnVendor == null) {
                throw Util.missingProperty("cdnVendor", "cdnVendor", reader)
            }
            // This is the last check. isCdnFallback needs none, because this branch runs only
            // after it was read.
            if (cdnWithOrigin == null) {
                throw Util.missingProperty("cdnWithOrigin", "cdnWithOrigin", reader)
            }
            // The call is positional, so the arguments must follow the primary constructor's
            // parameter order. isCdnFallback!! cannot throw here: this branch is reached only when
            // case 53 ran, and that case stored a checked non-null value.
            return PlaybackReattemptEvent(
                actionInfoBlock, activitySessionId, contentKeys, cpSessionId, cpVideoIndex,
                experimentKeys, experiments, interactionId, monotonicTimestamp, networkType,
                pageViewId, partner, playbackSessionId, productType, programBoundaryInfoBlock,
                playbackIntent, qoe, subscriptionId, videoPlayerName, videoPlayerVersion,
                viewingEnvironment, adInsertionType, adPlayheadPosition, adPodData,
                adPodPlacement, adSessionId, adSlotData, audioBitrate, cdnName,
                clientGroupIds, hasSlugs, liveLatencyAmount, localMedia, maxAllowedVideoBitrate,
                maxAttainedBitrate, mediaFetchSucceeded, mediaTitle, periodType, playbackActivity,
                playheadPosition, presentationType, streamUrl, serverGroupIds,
                segmentPosition, subscriptionType, videoAverageBitrate, videoBitrate, preloaded,
                cdnFailedTrail, cdnFallbackCount, cdnRequestedTrail, cdnVendor, cdnWithOrigin,
                isCdnFallback!!
            )
        } else {
            // Defaults are applied through the synthetic constructor taking the presence masks
            val localConstructor: Constructor<PlaybackReattemptEvent> =
                this.constructorRef ?:
                    PlaybackReattemptEvent::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Map::class.java, String::class.java, Int::class.javaPrimitiveType,
                        List::class.java, List::class.java, String::class.java, Int::class.javaObjectType,
                        NetworkType::class.java, String::class.java, Partner::class.java, String::class.java,
                        ProductType::class.java, String::class.java, PlaybackIntent::class.java,
                        Map::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, AdInsertionType::class.java, Int::class.javaObjectType,
                        AdPodData::class.java, AdPodPlacement::class.java, String::class.java,
                        AdSlotData::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java,
                        Boolean::class.javaPrimitiveType, Long::class.javaObjectType, Boolean::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        String::class.java, PeriodType::class.java, PlaybackActivity::class.java,
                        Long::class.javaPrimitiveType, PresentationType::class.java, String::class.java,
                        String::class.java, Long::class.javaObjectType, String::class.java, Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, List::class.java,
                        Int::class.javaPrimitiveType, List::class.java, String::class.java, String::class.java,
                        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Stores the looked-up constructor for later reads. The parameter type
                        // list must match the event's constructor parameters in order. Non-null
                        // Int, Long and Boolean use primitives and nullable ones use boxed types,
                        // so cpVideoIndex is int and monotonicTimestamp is Integer. The list ends
                        // with two int masks and the marker type. Any mismatch makes
                        // getDeclaredConstructor throw NoSuchMethodException.
                        this.constructorRef = it
                    }
            // These are the same required checks as in the direct branch, in the same order. They
            // run after the constructor lookup, so a first read that fails here still fills
            // constructorRef.
            if (contentKeys == null) {
                throw Util.missingProperty("contentKeys", "contentKeys", reader)
            }
            if (cpSessionId == null) {
                throw Util.missingProperty("cpSessionId", "cpSessionId", reader)
            }
            if (cpVideoIndex == null) {
                throw Util.missingProperty("cpVideoIndex", "cpVideoIndex", reader)
            }
            if (experimentKeys == null) {
                throw Util.missingProperty("experimentKeys", "experimentKeys", reader)
            }
            if (experiments == null) {
                throw Util.missingProperty("experiments", "experiments", reader)
            }
            if (networkType == null) {
                throw Util.missingProperty("networkType", "networkType", reader)
            }
            if (pageViewId == null) {
                throw Util.missingProperty("pageViewId", "pageViewId", reader)
            }
            if (partner == null) {
                throw Util.missingProperty("partner", "partner", reader)
            }
            if (playbackSessionId == null) {
                throw Util.missingProperty("playbackSessionId", "playbackSessionId", reader)
            }
            if (productType == null) {
                throw Util.missingProperty("productType", "productType", reader)
            }
            if (playbackIntent == null) {
                throw Util.missingProperty("playbackIntent", "playbackIntent", reader)
            }
            if (subscriptionId == null) {
                throw Util.missingProperty("subscriptionId", "subscriptionId", reader)
            }
            if (videoPlayerName == null) {
                throw Util.missingProperty("videoPlayerName", "videoPlayerName", reader)
            }
            if (videoPlayerVersion == null) {
                throw Util.missingProperty("videoPlayerVersion", "videoPlayerVersion", reader)
            }
            if (adInsertionType == null) {
                throw Util.missingProperty("adInsertionType", "adInsertionType", reader)
            }
            if (audioBitrate == null) {
                throw Util.missingProperty("audioBitrate", "audioBitrate", reader)
            }
            if (cdnName == null) {
                throw Util.missingProperty("cdnName", "cdnName", reader)
            }
            if (hasSlugs == null) {
                throw Util.missingProperty("hasSlugs", "hasSlugs", reader)
            }
            if (localMedia == null) {
                throw Util.missingProperty("localMedia", "localMedia", reader)
            }
            if (maxAllowedVideoBitrate == null) {
                throw Util.missingProperty("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader)
            }
            if (maxAttainedBitrate == null) {
                throw Util.missingProperty("maxAttainedBitrate", "maxAttainedBitrate", reader)
            }
            if (mediaFetchSucceeded == null) {
                throw Util.missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
            }
            if (mediaTitle == null) {
                throw Util.missingProperty("mediaTitle", "mediaTitle", reader)
            }
            if (periodType == null) {
                throw Util.missingProperty("periodType", "periodType", reader)
            }
            if (playbackActivity == null) {
                throw Util.missingProperty("playbackActivity", "playbackActivity", reader)
            }
            if (playheadPosition == null) {
                throw Util.missingProperty("playheadPosition", "playheadPosition", reader)
            }
            if (presentationType == null) {
                throw Util.missingProperty("presentationType", "presentationType", reader)
            }
            if (streamUrl == null) {
                throw Util.missingProperty("streamUrl", "streamUrl", reader)
            }
            if (videoAverageBitrate == null) {
                throw Util.missingProperty("videoAverageBitrate", "videoAverageBitrate", reader)
            }
            if (videoBitrate == null) {
                throw Util.missingProperty("videoBitrate", "videoBitrate", reader)
            }
            if (preloaded == null) {
                throw Util.missingProperty("preloaded", "preloaded", reader)
            }
            if (cdnFailedTrail == null) {
                throw Util.missingProperty("cdnFailedTrail", "cdnFailedTrail", reader)
            }
            if (cdnFallbackCount == null) {
                throw Util.missingProperty("cdnFallbackCount", "cdnFallbackCount", reader)
            }
            if (cdnRequestedTrail == null) {
                throw Util.missingProperty("cdnRequestedTrail", "cdnRequestedTrail", reader)
            }
            if (cdnVendor == null) {
                throw Util.missingProperty("cdnVendor", "cdnVendor", reader)
            }
            // isCdnFallback is not checked, because its absence is exactly the case this branch
            // handles.
            if (cdnWithOrigin == null) {
                throw Util.missingProperty("cdnWithOrigin", "cdnWithOrigin", reader)
            }
            // The arguments are the 54 property values, then -1 as the mask for parameters 0 to
            // 31, then _mask0 for parameters 32 to 63. _mask0 still has bit 21 set, so
            // isCdnFallback takes its default in place of the placeholder false. A null fills the
            // marker slot. Reflection wraps any exception thrown inside the event's constructor in
            // InvocationTargetException.
            return localConstructor.newInstance(
                actionInfoBlock, activitySessionId, contentKeys, cpSessionId, cpVideoIndex,
                experimentKeys, experiments, interactionId, monotonicTimestamp, networkType,
                pageViewId, partner, playbackSessionId, productType, programBoundaryInfoBlock,
                playbackIntent, qoe, subscriptionId, videoPlayerName, videoPlayerVersion,
                viewingEnvironment, adInsertionType, adPlayheadPosition, adPodData,
                adPodPlacement, adSessionId, adSlotData, audioBitrate, cdnName,
                clientGroupIds, hasSlugs, liveLatencyAmount, localMedia, maxAllowedVideoBitrate,
                maxAttainedBitrate, mediaFetchSucceeded, mediaTitle, periodType, playbackActivity,
                playheadPosition, presentationType, streamUrl, serverGroupIds,
                segmentPosition, subscriptionType, videoAverageBitrate, videoBitrate, preloaded,
                cdnFailedTrail, cdnFallbackCount, cdnRequestedTrail, cdnVendor, cdnWithOrigin,
                isCdnFallback, -1, _mask0, null
            )
        }
    }

    /**
     * Writes value_ as one JSON object with all 54 names, in the same order as options. Defaults
     * are not skipped, so isCdnFallback always appears, and reading the output back takes
     * fromJson's direct constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: PlaybackReattemptEvent?) {
        // Checked before beginObject, so nothing is written to the writer when the event is null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property written below sits inside this single object; there is no nesting apart
        // from what the delegate adapters produce.
        writer.beginObject()
        // Each name is followed by exactly one adapter call. JsonWriter requires a value after
        // every name, so dropping half of a pair leaves the writer in an invalid state.
        writer.name("actionInfoBlock")
        // For null optional values, a JsonWriter with serializeNulls off, Moshi's default, drops
        // this name along with the null. With serializeNulls on, an explicit null is written.
        nullableStringAdapter.toJson(writer, value_.actionInfoBlock)
        writer.name("activitySessionId")
        nullableStringAdapter.toJson(writer, value_.activitySessionId)
        writer.name("contentKeys")
        // contentKeys is written as a nested object whose keys become names.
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
        // qoe goes through the untyped map adapter, so each nested value is written according to
        // its runtime type.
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
        // Long values are written as JSON numbers, matching how longAdapter reads them back.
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
        // Written through intAdapter, mirroring how maxAttainedBitrate is read.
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
        writer.name("cdnFailedTrail")
        listOfStringAdapter.toJson(writer, value_.cdnFailedTrail)
        writer.name("cdnFallbackCount")
        intAdapter.toJson(writer, value_.cdnFallbackCount)
        writer.name("cdnRequestedTrail")
        listOfStringAdapter.toJson(writer, value_.cdnRequestedTrail)
        writer.name("cdnVendor")
        stringAdapter.toJson(writer, value_.cdnVendor)
        writer.name("cdnWithOrigin")
        stringAdapter.toJson(writer, value_.cdnWithOrigin)
        writer.name("isCdnFallback")
        // Always written, even when it holds its default value.
        booleanAdapter.toJson(writer, value_.isCdnFallback)
        // Closes the object opened by beginObject; nothing is written after it.
        writer.endObject()
    }
}
