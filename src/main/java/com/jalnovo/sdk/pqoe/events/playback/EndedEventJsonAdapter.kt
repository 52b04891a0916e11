/*
 * Converts EndedEvent to and from JSON with Moshi. It maps each JSON property name to one
 * constructor argument of EndedEvent, using a small set of per-type delegate adapters that are
 * built once in the constructor. fromJson reads the object one name at a time, matches each name
 * against a prepared option table by index, stores the value in a local, and builds the event only
 * after the closing brace so it can check the required properties. toJson writes every property in
 * the same order as that table, so output from toJson can be read back by fromJson. The option
 * table, the when branches and the writer calls must list the properties in the same order.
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
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Takes a Moshi instance only to look up delegate adapters during construction; no other state is
 * kept, so one instance can read and write many events.
 */
class EndedEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EndedEvent>() {
    /**
     * The third argument only labels the lookup in Moshi's error messages. This String? adapter is
     * shared by every nullable String property below, not just actionInfoBlock, so a JSON null
     * comes back as Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "actionInfoBlock")
    /**
     * Built from MutableMap with String keys and values. Moshi's map adapter rejects a JSON object
     * that repeats a key, such as {"a":"1","a":"2"}, with a JsonDataException, so contentKeys
     * can't silently keep either value.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java), emptySet(), "contentKeys")
    /**
     * Shared by every required String property, for example cpSessionId, pageViewId, cdnName and
     * streamUrl. A null it returns is turned into an error by the caller, not by the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cpSessionId")
    /**
     * Looked up with the primitive int class, so it reads through the reader's nextInt. A value
     * outside the Int range, for example 3000000000 against a maximum of 2147483647, or a fraction
     * such as 1.5, fails with a JsonDataException.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "cpVideoIndex")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "experimentKeys")
    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> = moshi.adapter(Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java), emptySet(), "experiments")
    /**
     * Uses the boxed Integer class, so JSON null is accepted and yields null. It is shared by
     * monotonicTimestamp and adPlayheadPosition, which are both Int? and therefore limited to the
     * Int range as well.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "monotonicTimestamp")
    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java, emptySet(), "networkType")
    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(), "partner")
    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java, emptySet(), "productType")
    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> = moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")
    /**
     * The values are typed Any, so Moshi's untyped adapter decodes nested values into plain Kotlin
     * values. JSON numbers come back as Double, so a qoe of {"stalls": 5} yields 5.0, not 5.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java), emptySet(), "qoe")
    private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> = moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")
    private val nullableAdPodDataAdapter: JsonAdapter<AdPodData?> = moshi.adapter(AdPodData::class.java, emptySet(), "adPodData")
    private val nullableAdPodPlacementAdapter: JsonAdapter<AdPodPlacement?> = moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")
    private val nullableAdSlotDataAdapter: JsonAdapter<AdSlotData?> = moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")
    /**
     * Shared by every required Long property: audioBitrate, maxAllowedVideoBitrate,
     * playheadPosition, videoAverageBitrate and videoBitrate. Unlike the Int adapters, these
     * accept values past 2147483647.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "audioBitrate")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasSlugs")
    /**
     * The boxed Long form lets liveLatencyAmount and segmentPosition be JSON null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "liveLatencyAmount")
    private val periodTypeAdapter: JsonAdapter<PeriodType> = moshi.adapter(PeriodType::class.java, emptySet(), "periodType")
    private val playbackActivityAdapter: JsonAdapter<PlaybackActivity> = moshi.adapter(PlaybackActivity::class.java, emptySet(), "playbackActivity")
    private val presentationTypeAdapter: JsonAdapter<PresentationType> = moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")
    private val playbackEndedCauseAdapter: JsonAdapter<PlaybackEndedCause> = moshi.adapter(PlaybackEndedCause::class.java, emptySet(), "cause")
    private val qoePlaybackErrorAdapter: JsonAdapter<QoePlaybackError> = moshi.adapter(QoePlaybackError::class.java, emptySet(), "playbackError")
    /**
     * Moshi pre-encodes these 57 names so that selectName can match a property without allocating
     * a String. A name's position here is the index that fromJson's when branches switch on.
     * Inserting a name in the middle shifts every later index, so the list and the branches must
     * change together. A new name is best appended, with a branch numbered 57.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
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
        "cdnFailedTrail",
        "cdnFallbackCount",
        "cdnRequestedTrail",
        "cdnVendor",
        "isCdnFallback",
        "cdnWithOrigin",
        "playbackError",
        "playbackErrorDetail"
    )

    /**
     * Returns a fixed description naming the adapter and EndedEvent, built through
     * Strings.buildString with 32 as its first argument. It does not depend on any field.
     */
    override fun toString(): String = Strings.buildString(32, "GeneratedJsonAdapter(EndedEvent)")

    /**
     * Reads one JSON object into an EndedEvent in two phases. First every property is read into a
     * nullable local in whatever order the JSON gives them. Then the constructor call checks the
     * required properties, so a missing one is reported only after the whole object has been
     * consumed. Property order in the input does not matter. If a name appears twice, the later
     * value overwrites the earlier one, because each branch simply assigns.
     */
    override fun fromJson(reader: JsonReader): EndedEvent {
        // Fails with a JsonDataException if the next token is not an object start. A top-level
        // JSON null therefore needs this adapter to be wrapped with nullSafe().
        reader.beginObject()
        // Every local starts as null to mean "not seen yet". For required properties, null after
        // the loop means the key was missing, because the branches below never store a null in
        // them.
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
        var cause: PlaybackEndedCause? = null
        var cdnFailedTrail: List<String>? = null
        var cdnFallbackCount: Int? = null
        var cdnRequestedTrail: List<String>? = null
        var cdnVendor: String? = null
        var isCdnFallback: Boolean? = null
        var cdnWithOrigin: String? = null
        var playbackError: QoePlaybackError? = null
        var playbackErrorDetail: String? = null
        // hasNext turns false at the object's closing brace, so the loop handles each name/value
        // pair exactly once.
        while (reader.hasNext()) {
            // Returns the position of the next name in options, for example 4 for "cpVideoIndex".
            // A name not in the table gives -1.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // On -1, selectName has not consumed the name, so both the name and its value
                    // must be skipped. Skipping only the value would leave the reader out of step.
                    // Unknown keys such as an unrelated "foo" are therefore ignored rather than
                    // rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                // Nullable properties are assigned directly. An explicit JSON null and a missing
                // key both leave the local null, and the two cases can't be told apart afterwards.
                0 -> actionInfoBlock = this.nullableStringAdapter.fromJson(reader)
                1 -> activitySessionId = this.nullableStringAdapter.fromJson(reader)
                // Required properties reject an explicit JSON null at once. The exception names
                // the property and carries the reader's current path, which points at the bad
                // value.
                2 -> contentKeys = this.mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentKeys",
                    "contentKeys", reader)
                3 -> cpSessionId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpSessionId",
                    "cpSessionId", reader)
                // The elvis only catches a null that the adapter returns. Because the int adapter
                // reads through nextInt, a JSON null here is likely to fail inside fromJson before
                // reaching the elvis, still with a JsonDataException.
                4 -> cpVideoIndex = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpVideoIndex",
                    "cpVideoIndex", reader)
                5 -> experimentKeys = this.listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experimentKeys",
                    "experimentKeys", reader)
                6 -> experiments = this.listOfExperimentsDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experiments",
                    "experiments", reader)
                7 -> interactionId = this.nullableStringAdapter.fromJson(reader)
                // monotonicTimestamp is optional and accepts null, but it is still an Int, so a
                // timestamp above 2147483647 fails to parse rather than being widened.
                8 -> monotonicTimestamp = this.nullableIntAdapter.fromJson(reader)
                9 -> networkType = this.networkTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("networkType",
                    "networkType", reader)
                10 -> pageViewId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageViewId",
                    "pageViewId", reader)
                11 -> partner = this.partnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partner", "partner",
                    reader)
                12 -> playbackSessionId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackSessionId",
                    "playbackSessionId", reader)
                13 -> productType = this.productTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productType",
                    "productType", reader)
                14 -> programBoundaryInfoBlock = this.nullableStringAdapter.fromJson(reader)
                15 -> playbackIntent = this.playbackIntentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackIntent",
                    "playbackIntent", reader)
                // qoe may be absent or null; when present, its values keep the untyped forms
                // described at the adapter, for example Double for numbers.
                16 -> qoe = this.nullableMapOfStringAnyAdapter.fromJson(reader)
                17 -> subscriptionId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionId",
                    "subscriptionId", reader)
                18 -> videoPlayerName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoPlayerName",
                    "videoPlayerName", reader)
                19 -> videoPlayerVersion = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoPlayerVersion",
                    "videoPlayerVersion", reader)
                20 -> viewingEnvironment = this.nullableStringAdapter.fromJson(reader)
                21 -> adInsertionType = this.adInsertionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adInsertionType",
                    "adInsertionType", reader)
                22 -> adPlayheadPosition = this.nullableIntAdapter.fromJson(reader)
                23 -> adPodData = this.nullableAdPodDataAdapter.fromJson(reader)
                24 -> adPodPlacement = this.nullableAdPodPlacementAdapter.fromJson(reader)
                25 -> adSessionId = this.nullableStringAdapter.fromJson(reader)
                26 -> adSlotData = this.nullableAdSlotDataAdapter.fromJson(reader)
                // audioBitrate uses the Long adapter, while maxAttainedBitrate at index 34 and
                // cdnFallbackCount at index 50 use the Int adapter, so the same bitrate value can
                // parse for one field and fail for another.
                27 -> audioBitrate = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audioBitrate",
                    "audioBitrate", reader)
                28 -> cdnName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdnName", "cdnName",
                    reader)
                29 -> clientGroupIds = this.nullableStringAdapter.fromJson(reader)
                30 -> hasSlugs = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasSlugs",
                    "hasSlugs", reader)
                31 -> liveLatencyAmount = this.nullableLongAdapter.fromJson(reader)
                32 -> localMedia = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localMedia",
                    "localMedia", reader)
                33 -> maxAllowedVideoBitrate = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxAllowedVideoBitrate",
                    "maxAllowedVideoBitrate", reader)
                34 -> maxAttainedBitrate = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxAttainedBitrate",
                    "maxAttainedBitrate", reader)
                35 -> mediaFetchSucceeded = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaFetchSucceeded",
                    "mediaFetchSucceeded", reader)
                36 -> mediaTitle = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaTitle",
                    "mediaTitle", reader)
                37 -> periodType = this.periodTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("periodType",
                    "periodType", reader)
                38 -> playbackActivity = this.playbackActivityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackActivity",
                    "playbackActivity", reader)
                39 -> playheadPosition = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playheadPosition",
                    "playheadPosition", reader)
                40 -> presentationType = this.presentationTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("presentationType",
                    "presentationType", reader)
                41 -> streamUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streamUrl",
                    "streamUrl", reader)
                42 -> serverGroupIds = this.nullableStringAdapter.fromJson(reader)
                43 -> segmentPosition = this.nullableLongAdapter.fromJson(reader)
                44 -> subscriptionType = this.nullableStringAdapter.fromJson(reader)
                45 -> videoAverageBitrate = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoAverageBitrate",
                    "videoAverageBitrate", reader)
                46 -> videoBitrate = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoBitrate",
                    "videoBitrate", reader)
                47 -> preloaded = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preloaded",
                    "preloaded", reader)
                // cause is required. A JSON value that PlaybackEndedCauseAdapter can't map fails
                // inside that adapter, and an explicit null fails here.
                48 -> cause = this.playbackEndedCauseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cause",
                    "cause", reader)
                49 -> cdnFailedTrail = this.listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdnFailedTrail",
                    "cdnFailedTrail", reader)
                50 -> cdnFallbackCount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdnFallbackCount",
                    "cdnFallbackCount", reader)
                51 -> cdnRequestedTrail = this.listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdnRequestedTrail",
                    "cdnRequestedTrail", reader)
                52 -> cdnVendor = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdnVendor",
                    "cdnVendor", reader)
                53 -> isCdnFallback = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCdnFallback",
                    "isCdnFallback", reader)
                54 -> cdnWithOrigin = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdnWithOrigin",
                    "cdnWithOrigin", reader)
                55 -> playbackError = this.qoePlaybackErrorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackError",
                    "playbackError", reader)
                // playbackErrorDetail is optional even though playbackError is required, so an
                // event can carry an error with no detail text.
                56 -> playbackErrorDetail = this.nullableStringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace. It must come before the constructor call so the reader is
        // positioned after the object even when a missing-property error is thrown next.
        reader.endObject()
        // Each required argument uses elvis to throw Util.missingProperty when its local is still
        // null. For example, JSON without "cause" reaches this point with cause null and fails
        // here, naming cause. The first missing property in argument order is the one reported,
        // even if several are absent. Nullable arguments pass straight through as null.
        return EndedEvent(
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
            videoPlayerVersion = videoPlayerVersion ?: throw Util.missingProperty("videoPlayerVersion",
                "videoPlayerVersion", reader),
            viewingEnvironment = viewingEnvironment,
            adInsertionType = adInsertionType ?: throw Util.missingProperty("adInsertionType", "adInsertionType",
                reader),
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
            maxAllowedVideoBitrate = maxAllowedVideoBitrate ?: throw Util.missingProperty("maxAllowedVideoBitrate",
                "maxAllowedVideoBitrate", reader),
            maxAttainedBitrate = maxAttainedBitrate ?: throw Util.missingProperty("maxAttainedBitrate",
                "maxAttainedBitrate", reader),
            mediaFetchSucceeded = mediaFetchSucceeded ?: throw Util.missingProperty("mediaFetchSucceeded",
                "mediaFetchSucceeded", reader),
            mediaTitle = mediaTitle ?: throw Util.missingProperty("mediaTitle", "mediaTitle", reader),
            periodType = periodType ?: throw Util.missingProperty("periodType", "periodType", reader),
            playbackActivity = playbackActivity ?: throw Util.missingProperty("playbackActivity", "playbackActivity",
                reader),
            playheadPosition = playheadPosition ?: throw Util.missingProperty("playheadPosition", "playheadPosition",
                reader),
            presentationType = presentationType ?: throw Util.missingProperty("presentationType", "presentationType",
                reader),
            streamUrl = streamUrl ?: throw Util.missingProperty("streamUrl", "streamUrl", reader),
            serverGroupIds = serverGroupIds,
            segmentPosition = segmentPosition,
            subscriptionType = subscriptionType,
            videoAverageBitrate = videoAverageBitrate ?: throw Util.missingProperty("videoAverageBitrate",
                "videoAverageBitrate", reader),
            videoBitrate = videoBitrate ?: throw Util.missingProperty("videoBitrate", "videoBitrate", reader),
            preloaded = preloaded ?: throw Util.missingProperty("preloaded", "preloaded", reader),
            cause = cause ?: throw Util.missingProperty("cause", "cause", reader),
            cdnFailedTrail = cdnFailedTrail ?: throw Util.missingProperty("cdnFailedTrail", "cdnFailedTrail", reader),
            cdnFallbackCount = cdnFallbackCount ?: throw Util.missingProperty("cdnFallbackCount", "cdnFallbackCount",
                reader),
            cdnRequestedTrail = cdnRequestedTrail ?: throw Util.missingProperty("cdnRequestedTrail", "cdnRequestedTrail",
                reader),
            cdnVendor = cdnVendor ?: throw Util.missingProperty("cdnVendor", "cdnVendor", reader),
            isCdnFallback = isCdnFallback ?: throw Util.missingProperty("isCdnFallback", "isCdnFallback", reader),
            cdnWithOrigin = cdnWithOrigin ?: throw Util.missingProperty("cdnWithOrigin", "cdnWithOrigin", reader),
            playbackError = playbackError ?: throw Util.missingProperty("playbackError", "playbackError", reader),
            playbackErrorDetail = playbackErrorDetail)
    }

    /**
     * Writes all 57 properties in option-table order, so fromJson on this output resolves each
     * name to the same index without skipping any.
     */
    override fun toJson(writer: JsonWriter, value_: EndedEvent?) {
        // Rejects a null event instead of writing JSON null. A caller that needs to write a
        // nullable EndedEvent must use the adapter returned by nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Opens the object. Every name call below must be followed by exactly one value write,
            // or the writer rejects the next name.
            writer.beginObject()
            writer.name("actionInfoBlock")
            // Null properties are written through the nullable adapters as a JSON null value.
            // Unless the writer has serializeNulls enabled, Moshi drops the name together with the
            // null, so optional fields that are null are left out of the output.
            this.nullableStringAdapter.toJson(writer, value_.actionInfoBlock)
            writer.name("activitySessionId")
            this.nullableStringAdapter.toJson(writer, value_.activitySessionId)
            writer.name("contentKeys")
            // Reuses the map adapter from reading. contentKeys is a non-null Map, so an empty map
            // is written as {} rather than being omitted.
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
            // monotonicTimestamp goes through the boxed Int adapter, so a null value follows the
            // same null handling as the nullable strings.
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
            writer.name("playbackIntent")
            this.playbackIntentAdapter.toJson(writer, value_.playbackIntent)
            writer.name("qoe")
            // Writes qoe through the untyped map adapter. Values are written according to their
            // runtime types, so a Double read back from JSON is written as a JSON number again.
            this.nullableMapOfStringAnyAdapter.toJson(writer, value_.qoe)
            writer.name("subscriptionId")
            this.stringAdapter.toJson(writer, value_.subscriptionId)
            writer.name("videoPlayerName")
            this.stringAdapter.toJson(writer, value_.videoPlayerName)
            writer.name("videoPlayerVersion")
            this.stringAdapter.toJson(writer, value_.videoPlayerVersion)
            writer.name("viewingEnvironment")
            this.nullableStringAdapter.toJson(writer, value_.viewingEnvironment)
            writer.name("adInsertionType")
            this.adInsertionTypeAdapter.toJson(writer, value_.adInsertionType)
            writer.name("adPlayheadPosition")
            this.nullableIntAdapter.toJson(writer, value_.adPlayheadPosition)
            writer.name("adPodData")
            this.nullableAdPodDataAdapter.toJson(writer, value_.adPodData)
            writer.name("adPodPlacement")
            this.nullableAdPodPlacementAdapter.toJson(writer, value_.adPodPlacement)
            writer.name("adSessionId")
            this.nullableStringAdapter.toJson(writer, value_.adSessionId)
            writer.name("adSlotData")
            this.nullableAdSlotDataAdapter.toJson(writer, value_.adSlotData)
            writer.name("audioBitrate")
            // Required Long and Int properties are always written, including zero values such as
            // an audioBitrate of 0.
            this.longAdapter.toJson(writer, value_.audioBitrate)
            writer.name("cdnName")
            this.stringAdapter.toJson(writer, value_.cdnName)
            writer.name("clientGroupIds")
            this.nullableStringAdapter.toJson(writer, value_.clientGroupIds)
            writer.name("hasSlugs")
            this.booleanAdapter.toJson(writer, value_.hasSlugs)
            writer.name("liveLatencyAmount")
            this.nullableLongAdapter.toJson(writer, value_.liveLatencyAmount)
            writer.name("localMedia")
            this.booleanAdapter.toJson(writer, value_.localMedia)
            writer.name("maxAllowedVideoBitrate")
            this.longAdapter.toJson(writer, value_.maxAllowedVideoBitrate)
            writer.name("maxAttainedBitrate")
            this.intAdapter.toJson(writer, value_.maxAttainedBitrate)
            writer.name("mediaFetchSucceeded")
            this.booleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
            writer.name("mediaTitle")
            this.stringAdapter.toJson(writer, value_.mediaTitle)
            writer.name("periodType")
            this.periodTypeAdapter.toJson(writer, value_.periodType)
            writer.name("playbackActivity")
            this.playbackActivityAdapter.toJson(writer, value_.playbackActivity)
            writer.name("playheadPosition")
            this.longAdapter.toJson(writer, value_.playheadPosition)
            writer.name("presentationType")
            this.presentationTypeAdapter.toJson(writer, value_.presentationType)
            writer.name("streamUrl")
            this.stringAdapter.toJson(writer, value_.streamUrl)
            writer.name("serverGroupIds")
            this.nullableStringAdapter.toJson(writer, value_.serverGroupIds)
            writer.name("segmentPosition")
            this.nullableLongAdapter.toJson(writer, value_.segmentPosition)
            writer.name("subscriptionType")
            this.nullableStringAdapter.toJson(writer, value_.subscriptionType)
            writer.name("videoAverageBitrate")
            this.longAdapter.toJson(writer, value_.videoAverageBitrate)
            writer.name("videoBitrate")
            this.longAdapter.toJson(writer, value_.videoBitrate)
            writer.name("preloaded")
            this.booleanAdapter.toJson(writer, value_.preloaded)
            writer.name("cause")
            // cause is written through PlaybackEndedCauseAdapter, the same delegate fromJson reads
            // it with, so its JSON form round-trips.
            this.playbackEndedCauseAdapter.toJson(writer, value_.cause)
            writer.name("cdnFailedTrail")
            this.listOfStringAdapter.toJson(writer, value_.cdnFailedTrail)
            writer.name("cdnFallbackCount")
            this.intAdapter.toJson(writer, value_.cdnFallbackCount)
            writer.name("cdnRequestedTrail")
            this.listOfStringAdapter.toJson(writer, value_.cdnRequestedTrail)
            writer.name("cdnVendor")
            this.stringAdapter.toJson(writer, value_.cdnVendor)
            writer.name("isCdnFallback")
            this.booleanAdapter.toJson(writer, value_.isCdnFallback)
            writer.name("cdnWithOrigin")
            this.stringAdapter.toJson(writer, value_.cdnWithOrigin)
            writer.name("playbackError")
            // playbackError is required, so this write always produces a value, unlike
            // playbackErrorDetail just below.
            this.qoePlaybackErrorAdapter.toJson(writer, value_.playbackError)
            writer.name("playbackErrorDetail")
            // The last property in option-table order. A new property must be written after it to
            // keep this order matched to the index order in fromJson.
            this.nullableStringAdapter.toJson(writer, value_.playbackErrorDetail)
            // Closes the object opened at the start. Without it the writer would be left inside
            // the object and reject any following value or close.
            writer.endObject()
        }
    }
}
