/*
 * Converts HeartbeatEvent objects to and from JSON with Moshi, using one flat JSON object of 74
 * keys, each feeding one constructor argument. Reading makes a single pass over the object. Each
 * key is matched by position against a fixed name table and decoded by a delegate adapter into a
 * local variable. After the object closes, the 42 required properties are checked for presence
 * before the event is built. Writing emits the same keys in the same order through the same
 * delegates, which are resolved once from the Moshi instance at construction. The name table, the
 * numbered when branches in fromJson and the local variables must stay aligned index for index.
 */
package com.jalnovo.sdk.pqoe.events.heartbeat

import com.fentatia.paywall.redemption.Strings
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.AudioTrackType
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.HeartbeatSampleType
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PlaybackMode
import com.jalnovo.sdk.pqoe.models.PlaybackState
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ScreenOrientation
import com.jalnovo.sdk.pqoe.models.TimedTextTrackType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Every delegate below is looked up from the Moshi instance passed in, so any adapters registered
 * on that Moshi for the model classes are the ones this class uses for nested values.
 */
class HeartbeatEventJsonAdapter(moshi: Moshi) : JsonAdapter<HeartbeatEvent>() {
    /**
     * Name table consulted by reader.selectName: a name's position here is the number returned for
     * it, so "actionInfoBlock" yields 0 and "cdnName" yields 31, and those numbers are the branch
     * labels in fromJson. Inserting or reordering a name shifts every later index, so the when
     * branches must be renumbered in step; a key not in this table comes back as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock", "activitySessionId",
        "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys", "experiments", "interactionId",
        "monotonicTimestamp", "networkType", "pageViewId", "partner", "playbackSessionId", "productType",
        "programBoundaryInfoBlock", "qoe", "subscriptionId", "videoPlayerName", "videoPlayerVersion",
        "viewingEnvironment", "playbackIntent", "adInsertionType", "adPlayheadPosition", "adPodData",
        "adPodPlacement", "adSessionId", "adSlotData", "artificialDelay", "artificialDelayDuration",
        "audioBitrate", "bufferSegmentDuration", "cdnName", "clientGroupIds", "currentThroughput",
        "cpuPercentage", "freeMemory", "hasSlugs", "isLiveEdge", "liveLatencyAmount", "localMedia",
        "loopCount", "maxAllowedVideoBitrate", "maxAttainedBitrate", "mediaBytesDownloaded",
        "mediaDownloadTotalCount", "mediaDownloadTotalTime", "mediaFetchSucceeded", "mediaTitle",
        "periodType", "playbackDuration", "playbackMode", "playbackState", "playheadPosition",
        "playlistAudioChannels", "playlistAudioCodec", "playlistAudioLanguage", "playlistAudioName",
        "playlistAudioTrackType", "playlistSubtitleLanguage", "playlistSubtitleName",
        "playlistTimedTextTrackType", "preloaded", "presentationType", "sampleType", "screenOrientation",
        "seekableRangeEndProgramDateTime", "segmentPosition", "serverGroupIds", "subscriptionType",
        "subtitleVisibility", "totalVst", "videoAverageBitrate", "videoBitrate", "videoStartTimestamp")

    /**
     * Shared by every optional text property (actionInfoBlock, activitySessionId, interactionId,
     * the playlist audio and subtitle strings and others); the last argument only labels the
     * lookup in Moshi's error text and does not tie the adapter to that one property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "actionInfoBlock")

    /**
     * The parameterized Map type is needed because generic arguments are erased at runtime;
     * without it Moshi could not know that contentKeys values are strings.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
                emptySet(), "contentKeys")

    /**
     * Used for the required text properties; its declared non-null type is not enforced at
     * runtime, so fromJson checks each result for null itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cpSessionId")

    /**
     * Int::class.java is the primitive int class, unlike the boxed Integer used by
     * nullableIntAdapter; required integers such as cpVideoIndex, artificialDelayDuration and
     * mediaDownloadTotalCount go through it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "cpVideoIndex")

    /**
     * experimentKeys is read as a JSON array of strings; the element type is spelled out for the
     * same erasure reason as the map adapter above.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
                "experimentKeys")

    /**
     * Each element of the experiments array goes to the adapter Moshi has for ExperimentsDetails,
     * so the shape of one entry is set by that class, not here.
     */
    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java),
                emptySet(), "experiments")

    /**
     * javaObjectType selects the boxed Integer class, so a JSON null can come back as a Kotlin
     * null; optional numbers such as monotonicTimestamp, adPlayheadPosition, cpuPercentage,
     * freeMemory, loopCount and playlistAudioChannels rely on it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "monotonicTimestamp")

    /**
     * How a NetworkType value is encoded, and what happens to an unrecognized one, is decided by
     * the adapter Moshi supplies for that class.
     */
    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java,
        emptySet(), "networkType")

    /**
     * partner is required: fromJson rejects both an explicit null and an absent key for it.
     */
    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java,
        emptySet(), "partner")

    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java,
        emptySet(), "productType")

    /**
     * The values are typed Any, so each takes the shape Moshi gives untyped JSON: strings,
     * booleans, nested maps and lists, and numbers as Double, so a value sent as 12 reads back as
     * 12.0.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(), "qoe")

    /**
     * playbackIntent and adInsertionType are required even though nearby ad properties are
     * optional; an event without them fails to decode.
     */
    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
        moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

    private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> =
        moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

    /**
     * Built with the same lookup a non-null model adapter would use; only the Kotlin type marks it
     * nullable, and since fromJson never checks its result, a missing or null adPodData stays
     * null.
     */
    private val nullableAdPodDataAdapter: JsonAdapter<AdPodData?> = moshi.adapter(AdPodData::class.java,
                emptySet(), "adPodData")

    private val nullableAdPodPlacementAdapter: JsonAdapter<AdPodPlacement?> =
            moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

    /**
     * adSlotData, like adPodData and adPodPlacement, is optional and unchecked during reading.
     */
    private val nullableAdSlotDataAdapter: JsonAdapter<AdSlotData?> = moshi.adapter(AdSlotData::class.java,
                emptySet(), "adSlotData")

    /**
     * Primitive boolean class for the required flags (artificialDelay, hasSlugs, localMedia,
     * mediaFetchSucceeded, preloaded, subtitleVisibility).
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "artificialDelay")

    /**
     * Primitive long class for required counters and positions such as audioBitrate,
     * playheadPosition, totalVst and videoStartTimestamp; a fractional number like 1.5, or one
     * beyond the Long range, cannot be read as an exact long and the read fails instead of
     * rounding or wrapping.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "audioBitrate")

    /**
     * Boxed Long for optional measurements (currentThroughput, liveLatencyAmount,
     * seekableRangeEndProgramDateTime, segmentPosition), where null covers both an absent key and
     * an explicit null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "currentThroughput")

    /**
     * isLiveEdge is the only property read through this boxed boolean adapter, so it is the one
     * flag that may be left null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isLiveEdge")

    private val periodTypeAdapter: JsonAdapter<PeriodType> = moshi.adapter(PeriodType::class.java,
        emptySet(), "periodType")

    /**
     * Declared nullable because playbackMode is read without a null check, unlike the required
     * playbackState below.
     */
    private val nullablePlaybackModeAdapter: JsonAdapter<PlaybackMode?> =
        moshi.adapter(PlaybackMode::class.java, emptySet(), "playbackMode")

    /**
     * playbackState is required; a null or absent value fails decoding.
     */
    private val playbackStateAdapter: JsonAdapter<PlaybackState> =
        moshi.adapter(PlaybackState::class.java, emptySet(), "playbackState")

    private val nullableAudioTrackTypeAdapter: JsonAdapter<AudioTrackType?> =
            moshi.adapter(AudioTrackType::class.java, emptySet(), "playlistAudioTrackType")

    private val nullableTimedTextTrackTypeAdapter: JsonAdapter<TimedTextTrackType?> =
            moshi.adapter(TimedTextTrackType::class.java, emptySet(), "playlistTimedTextTrackType")

    /**
     * The presentation, sample-type and orientation adapters all serve required properties and are
     * null-checked in fromJson.
     */
    private val presentationTypeAdapter: JsonAdapter<PresentationType> =
            moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")

    private val heartbeatSampleTypeAdapter: JsonAdapter<HeartbeatSampleType> =
            moshi.adapter(HeartbeatSampleType::class.java, emptySet(), "sampleType")

    private val screenOrientationAdapter: JsonAdapter<ScreenOrientation> =
            moshi.adapter(ScreenOrientation::class.java, emptySet(), "screenOrientation")

    /**
     * Text returned when the adapter itself is printed, for example in logs; it is built by
     * Strings.buildString from a fixed label and plays no part in encoding or decoding.
     */
    override fun toString(): String = Strings.buildString(36, "GeneratedJsonAdapter(HeartbeatEvent)")
    /**
     * Reads exactly one JSON object and returns the event, or throws a JsonDataException naming
     * the property when a required value is missing or null; input that is not an object,
     * including a bare null, fails at beginObject.
     */
    override fun fromJson(reader: JsonReader): HeartbeatEvent {
        // Consumes the opening brace; the endObject after the loop consumes the closing one,
        // leaving the caller's reader just past this object.
        reader.beginObject()
        // Every property starts as null, so once the loop ends, null on a required property means
        // its key never arrived; for optional ones it also covers a key sent as explicit null, and
        // the two cases cannot be told apart afterward.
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
        var qoe: Map<String, Any>? = null
        var subscriptionId: String? = null
        var videoPlayerName: String? = null
        var videoPlayerVersion: String? = null
        var viewingEnvironment: String? = null
        var playbackIntent: PlaybackIntent? = null
        var adInsertionType: AdInsertionType? = null
        var adPlayheadPosition: Int? = null
        var adPodData: AdPodData? = null
        var adPodPlacement: AdPodPlacement? = null
        var adSessionId: String? = null
        var adSlotData: AdSlotData? = null
        var artificialDelay: Boolean? = null
        var artificialDelayDuration: Int? = null
        var audioBitrate: Long? = null
        var bufferSegmentDuration: Long? = null
        var cdnName: String? = null
        var clientGroupIds: String? = null
        var currentThroughput: Long? = null
        var cpuPercentage: Int? = null
        var freeMemory: Int? = null
        var hasSlugs: Boolean? = null
        var isLiveEdge: Boolean? = null
        var liveLatencyAmount: Long? = null
        var localMedia: Boolean? = null
        var loopCount: Int? = null
        var maxAllowedVideoBitrate: Long? = null
        var maxAttainedBitrate: Long? = null
        var mediaBytesDownloaded: Long? = null
        var mediaDownloadTotalCount: Int? = null
        var mediaDownloadTotalTime: Long? = null
        var mediaFetchSucceeded: Boolean? = null
        var mediaTitle: String? = null
        var periodType: PeriodType? = null
        var playbackDuration: Long? = null
        var playbackMode: PlaybackMode? = null
        var playbackState: PlaybackState? = null
        var playheadPosition: Long? = null
        var playlistAudioChannels: Int? = null
        var playlistAudioCodec: String? = null
        var playlistAudioLanguage: String? = null
        var playlistAudioName: String? = null
        var playlistAudioTrackType: AudioTrackType? = null
        var playlistSubtitleLanguage: String? = null
        var playlistSubtitleName: String? = null
        var playlistTimedTextTrackType: TimedTextTrackType? = null
        var preloaded: Boolean? = null
        var presentationType: PresentationType? = null
        var sampleType: HeartbeatSampleType? = null
        var screenOrientation: ScreenOrientation? = null
        var seekableRangeEndProgramDateTime: Long? = null
        var segmentPosition: Long? = null
        var serverGroupIds: String? = null
        var subscriptionType: String? = null
        var subtitleVisibility: Boolean? = null
        var totalVst: Long? = null
        var videoAverageBitrate: Long? = null
        var videoBitrate: Long? = null
        var videoStartTimestamp: Long? = null
        // Keys may arrive in any order, and the loop runs until the object's closing brace. If a
        // key appears twice, the later value overwrites the earlier one, so
        // {"cdnName":"a","cdnName":"b"} ends with cdnName = "b".
        while (reader.hasNext()) {
            // selectName consumes the key when it matches and returns its index in options; on no
            // match it returns -1 without consuming the name, which is why the -1 branch skips the
            // name before skipping its value.
            when (reader.selectName(options)) {
                // Optional branches assign without a check: an absent key or a null value both
                // leave the variable null, and the event receives null for that property.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)

                1 -> activitySessionId = nullableStringAdapter.fromJson(reader)

                2 -> {
                    contentKeys = mapOfStringStringAdapter.fromJson(reader)
                    // A required property sent as explicit JSON null fails here, inside the loop,
                    // with an unexpected-null error naming contentKeys and the reader's path; an
                    // absent one is caught only after the loop.
                    contentKeys ?: throw Util.unexpectedNull("contentKeys",
                            "contentKeys", reader)
                }

                // The three session identifiers cpSessionId, pageViewId and playbackSessionId are
                // all required strings read through the shared stringAdapter.
                3 -> {
                    cpSessionId = stringAdapter.fromJson(reader)
                    cpSessionId ?: throw Util.unexpectedNull("cpSessionId",
                            "cpSessionId", reader)
                }

                4 -> {
                    cpVideoIndex = intAdapter.fromJson(reader)
                    // A number with a fractional part, such as 2.5, is refused by the int adapter
                    // before this null check is reached.
                    cpVideoIndex ?: throw Util.unexpectedNull("cpVideoIndex",
                            "cpVideoIndex", reader)
                }

                5 -> {
                    experimentKeys = listOfStringAdapter.fromJson(reader)
                    experimentKeys ?: throw Util.unexpectedNull("experimentKeys",
                            "experimentKeys", reader)
                }

                // Both experiment fields are required, so an event with no experiments must still
                // carry an empty array rather than null or nothing.
                6 -> {
                    experiments = listOfExperimentsDetailsAdapter.fromJson(reader)
                    experiments ?: throw Util.unexpectedNull("experiments",
                            "experiments", reader)
                }

                // interactionId is optional even though it sits among required identifiers.
                7 -> interactionId = nullableStringAdapter.fromJson(reader)

                // Read as an optional Int, so a value above Int.MAX_VALUE (2147483647) does not
                // fit and the read fails rather than truncating.
                8 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)

                9 -> {
                    networkType = networkTypeAdapter.fromJson(reader)
                    networkType ?: throw Util.unexpectedNull("networkType",
                            "networkType", reader)
                }

                10 -> {
                    pageViewId = stringAdapter.fromJson(reader)
                    pageViewId ?: throw Util.unexpectedNull("pageViewId",
                            "pageViewId", reader)
                }

                // The partner object is decoded whole by its own adapter; only its null-ness is
                // checked here.
                11 -> {
                    partner = partnerAdapter.fromJson(reader)
                    partner ?: throw Util.unexpectedNull("partner", "partner",
                            reader)
                }

                12 -> {
                    playbackSessionId = stringAdapter.fromJson(reader)
                    playbackSessionId ?: throw Util.unexpectedNull("playbackSessionId",
                            "playbackSessionId", reader)
                }

                13 -> {
                    productType = productTypeAdapter.fromJson(reader)
                    productType ?: throw Util.unexpectedNull("productType",
                            "productType", reader)
                }

                14 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)

                // Optional and unchecked: a JSON object is decoded as described at the adapter,
                // and null leaves qoe null.
                15 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)

                16 -> {
                    subscriptionId = stringAdapter.fromJson(reader)
                    subscriptionId ?: throw Util.unexpectedNull("subscriptionId",
                            "subscriptionId", reader)
                }

                17 -> {
                    videoPlayerName = stringAdapter.fromJson(reader)
                    videoPlayerName ?: throw Util.unexpectedNull("videoPlayerName",
                            "videoPlayerName", reader)
                }

                18 -> {
                    videoPlayerVersion = stringAdapter.fromJson(reader)
                    videoPlayerVersion ?: throw Util.unexpectedNull("videoPlayerVersion",
                            "videoPlayerVersion", reader)
                }

                // viewingEnvironment is optional, while the two video player strings just before
                // it are required.
                19 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)

                20 -> {
                    playbackIntent = playbackIntentAdapter.fromJson(reader)
                    playbackIntent ?: throw Util.unexpectedNull("playbackIntent",
                            "playbackIntent", reader)
                }

                21 -> {
                    adInsertionType = adInsertionTypeAdapter.fromJson(reader)
                    adInsertionType ?: throw Util.unexpectedNull("adInsertionType",
                            "adInsertionType", reader)
                }

                22 -> adPlayheadPosition = nullableIntAdapter.fromJson(reader)

                // Indices 22 through 26 are all optional: ad playhead position, pod data, pod
                // placement, ad session id and slot data may each be absent for a non-ad heartbeat
                // and still decode.
                23 -> adPodData = nullableAdPodDataAdapter.fromJson(reader)

                24 -> adPodPlacement = nullableAdPodPlacementAdapter.fromJson(reader)

                25 -> adSessionId = nullableStringAdapter.fromJson(reader)

                26 -> adSlotData = nullableAdSlotDataAdapter.fromJson(reader)

                // Required flags must be actual JSON booleans; a quoted string such as "true" is
                // not converted, and the read fails.
                27 -> {
                    artificialDelay = booleanAdapter.fromJson(reader)
                    artificialDelay ?: throw Util.unexpectedNull("artificialDelay",
                            "artificialDelay", reader)
                }

                28 -> {
                    artificialDelayDuration = intAdapter.fromJson(reader)
                    artificialDelayDuration ?: throw Util.unexpectedNull("artificialDelayDuration",
                            "artificialDelayDuration", reader)
                }

                // Bitrate and duration values from here on are read as Long, so magnitudes beyond
                // the Int range are accepted.
                29 -> {
                    audioBitrate = longAdapter.fromJson(reader)
                    audioBitrate ?: throw Util.unexpectedNull("audioBitrate",
                            "audioBitrate", reader)
                }

                30 -> {
                    bufferSegmentDuration = longAdapter.fromJson(reader)
                    bufferSegmentDuration ?: throw Util.unexpectedNull("bufferSegmentDuration",
                            "bufferSegmentDuration", reader)
                }

                31 -> {
                    cdnName = stringAdapter.fromJson(reader)
                    cdnName ?: throw Util.unexpectedNull("cdnName", "cdnName",
                            reader)
                }

                // Indices 32 through 35 are optional and unchecked: clientGroupIds as text,
                // currentThroughput through the boxed Long adapter, cpuPercentage and freeMemory
                // through the boxed Int adapter.
                32 -> clientGroupIds = nullableStringAdapter.fromJson(reader)

                33 -> currentThroughput = nullableLongAdapter.fromJson(reader)

                34 -> cpuPercentage = nullableIntAdapter.fromJson(reader)

                35 -> freeMemory = nullableIntAdapter.fromJson(reader)

                36 -> {
                    hasSlugs = booleanAdapter.fromJson(reader)
                    hasSlugs ?: throw Util.unexpectedNull("hasSlugs", "hasSlugs",
                            reader)
                }

                // The only optional boolean; unlike hasSlugs and localMedia around it, true, false
                // and null are all accepted.
                37 -> isLiveEdge = nullableBooleanAdapter.fromJson(reader)

                38 -> liveLatencyAmount = nullableLongAdapter.fromJson(reader)

                39 -> {
                    localMedia = booleanAdapter.fromJson(reader)
                    localMedia ?: throw Util.unexpectedNull("localMedia",
                            "localMedia", reader)
                }

                // loopCount is an optional Int, so a heartbeat without looping data simply omits
                // it.
                40 -> loopCount = nullableIntAdapter.fromJson(reader)

                41 -> {
                    maxAllowedVideoBitrate = longAdapter.fromJson(reader)
                    maxAllowedVideoBitrate ?: throw Util.unexpectedNull("maxAllowedVideoBitrate",
                            "maxAllowedVideoBitrate", reader)
                }

                42 -> {
                    maxAttainedBitrate = longAdapter.fromJson(reader)
                    maxAttainedBitrate ?: throw Util.unexpectedNull("maxAttainedBitrate",
                            "maxAttainedBitrate", reader)
                }

                43 -> {
                    mediaBytesDownloaded = longAdapter.fromJson(reader)
                    mediaBytesDownloaded ?: throw Util.unexpectedNull("mediaBytesDownloaded",
                            "mediaBytesDownloaded", reader)
                }

                // mediaDownloadTotalCount is the only required Int in the download group; the byte
                // and time totals around it are Longs.
                44 -> {
                    mediaDownloadTotalCount = intAdapter.fromJson(reader)
                    mediaDownloadTotalCount ?: throw Util.unexpectedNull("mediaDownloadTotalCount",
                            "mediaDownloadTotalCount", reader)
                }

                45 -> {
                    mediaDownloadTotalTime = longAdapter.fromJson(reader)
                    mediaDownloadTotalTime ?: throw Util.unexpectedNull("mediaDownloadTotalTime",
                            "mediaDownloadTotalTime", reader)
                }

                46 -> {
                    mediaFetchSucceeded = booleanAdapter.fromJson(reader)
                    mediaFetchSucceeded ?: throw Util.unexpectedNull("mediaFetchSucceeded",
                            "mediaFetchSucceeded", reader)
                }

                47 -> {
                    mediaTitle = stringAdapter.fromJson(reader)
                    mediaTitle ?: throw Util.unexpectedNull("mediaTitle",
                            "mediaTitle", reader)
                }

                // periodType is required and decoded by the adapter Moshi supplies for PeriodType.
                48 -> {
                    periodType = periodTypeAdapter.fromJson(reader)
                    periodType ?: throw Util.unexpectedNull("periodType",
                            "periodType", reader)
                }

                49 -> {
                    playbackDuration = longAdapter.fromJson(reader)
                    playbackDuration ?: throw Util.unexpectedNull("playbackDuration",
                            "playbackDuration", reader)
                }

                // playbackMode is optional while the next property, playbackState, is required, so
                // an event missing playbackState fails and one missing playbackMode does not.
                50 -> playbackMode = nullablePlaybackModeAdapter.fromJson(reader)

                51 -> {
                    playbackState = playbackStateAdapter.fromJson(reader)
                    playbackState ?: throw Util.unexpectedNull("playbackState",
                            "playbackState", reader)
                }

                52 -> {
                    playheadPosition = longAdapter.fromJson(reader)
                    playheadPosition ?: throw Util.unexpectedNull("playheadPosition",
                            "playheadPosition", reader)
                }

                // Indices 53 through 60 describe the playlist's audio and subtitle tracks and are
                // all optional.
                53 -> playlistAudioChannels = nullableIntAdapter.fromJson(reader)

                54 -> playlistAudioCodec = nullableStringAdapter.fromJson(reader)

                55 -> playlistAudioLanguage = nullableStringAdapter.fromJson(reader)

                56 -> playlistAudioName = nullableStringAdapter.fromJson(reader)

                57 -> playlistAudioTrackType = nullableAudioTrackTypeAdapter.fromJson(reader)

                58 -> playlistSubtitleLanguage = nullableStringAdapter.fromJson(reader)

                59 -> playlistSubtitleName = nullableStringAdapter.fromJson(reader)

                60 -> playlistTimedTextTrackType = nullableTimedTextTrackTypeAdapter.fromJson(reader)

                // preloaded, presentationType, sampleType and screenOrientation (61 to 64) are all
                // required.
                61 -> {
                    preloaded = booleanAdapter.fromJson(reader)
                    preloaded ?: throw Util.unexpectedNull("preloaded",
                            "preloaded", reader)
                }

                62 -> {
                    presentationType = presentationTypeAdapter.fromJson(reader)
                    presentationType ?: throw Util.unexpectedNull("presentationType",
                            "presentationType", reader)
                }

                63 -> {
                    sampleType = heartbeatSampleTypeAdapter.fromJson(reader)
                    sampleType ?: throw Util.unexpectedNull("sampleType",
                            "sampleType", reader)
                }

                64 -> {
                    screenOrientation = screenOrientationAdapter.fromJson(reader)
                    screenOrientation ?: throw Util.unexpectedNull("screenOrientation",
                            "screenOrientation", reader)
                }

                // Indices 65 through 68 are optional and unchecked; 69 through 73 return to
                // required values, so the final five properties must all be present.
                65 -> seekableRangeEndProgramDateTime = nullableLongAdapter.fromJson(reader)

                66 -> segmentPosition = nullableLongAdapter.fromJson(reader)

                67 -> serverGroupIds = nullableStringAdapter.fromJson(reader)

                68 -> subscriptionType = nullableStringAdapter.fromJson(reader)

                69 -> {
                    subtitleVisibility = booleanAdapter.fromJson(reader)
                    subtitleVisibility ?: throw Util.unexpectedNull("subtitleVisibility",
                            "subtitleVisibility", reader)
                }

                70 -> {
                    totalVst = longAdapter.fromJson(reader)
                    totalVst ?: throw Util.unexpectedNull("totalVst", "totalVst",
                            reader)
                }

                71 -> {
                    videoAverageBitrate = longAdapter.fromJson(reader)
                    videoAverageBitrate ?: throw Util.unexpectedNull("videoAverageBitrate",
                            "videoAverageBitrate", reader)
                }

                72 -> {
                    videoBitrate = longAdapter.fromJson(reader)
                    videoBitrate ?: throw Util.unexpectedNull("videoBitrate", "videoBitrate",
                            reader)
                }

                73 -> {
                    videoStartTimestamp = longAdapter.fromJson(reader)
                    videoStartTimestamp ?: throw Util.unexpectedNull("videoStartTimestamp",
                            "videoStartTimestamp", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value, including any nested objects or arrays, keeps the
                    // reader aligned on the next key; if the reader has failOnUnknown enabled,
                    // this skip throws instead, turning unknown keys into errors.
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before the presence checks, because a required key may be the
        // last one in the object.
        reader.endObject()
        // Each check throws a missing-property error with the property name and reader path, in
        // declaration order, so with both cpSessionId and networkType absent the error reports
        // cpSessionId. The elvis-throw also smart-casts each local to non-null, which lets it be
        // passed to the constructor below.
        contentKeys ?: throw Util.missingProperty("contentKeys", "contentKeys", reader)
        cpSessionId ?: throw Util.missingProperty("cpSessionId", "cpSessionId", reader)
        cpVideoIndex ?: throw Util.missingProperty("cpVideoIndex", "cpVideoIndex", reader)
        experimentKeys ?: throw Util.missingProperty("experimentKeys", "experimentKeys", reader)
        experiments ?: throw Util.missingProperty("experiments", "experiments", reader)
        networkType ?: throw Util.missingProperty("networkType", "networkType", reader)
        pageViewId ?: throw Util.missingProperty("pageViewId", "pageViewId", reader)
        partner ?: throw Util.missingProperty("partner", "partner", reader)
        playbackSessionId ?: throw Util.missingProperty("playbackSessionId", "playbackSessionId", reader)
        productType ?: throw Util.missingProperty("productType", "productType", reader)
        subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId", reader)
        videoPlayerName ?: throw Util.missingProperty("videoPlayerName", "videoPlayerName", reader)
        videoPlayerVersion ?: throw Util.missingProperty("videoPlayerVersion", "videoPlayerVersion", reader)
        playbackIntent ?: throw Util.missingProperty("playbackIntent", "playbackIntent", reader)
        adInsertionType ?: throw Util.missingProperty("adInsertionType", "adInsertionType", reader)
        // The flag, bitrate and media checks from here cover required values of the later half of
        // the table; a property that is optional in the branch loop has no check in this block.
        artificialDelay ?: throw Util.missingProperty("artificialDelay", "artificialDelay", reader)
        artificialDelayDuration ?: throw Util.missingProperty("artificialDelayDuration", "artificialDelayDuration", reader)
        audioBitrate ?: throw Util.missingProperty("audioBitrate", "audioBitrate", reader)
        bufferSegmentDuration ?: throw Util.missingProperty("bufferSegmentDuration", "bufferSegmentDuration", reader)
        cdnName ?: throw Util.missingProperty("cdnName", "cdnName", reader)
        hasSlugs ?: throw Util.missingProperty("hasSlugs", "hasSlugs", reader)
        localMedia ?: throw Util.missingProperty("localMedia", "localMedia", reader)
        maxAllowedVideoBitrate ?: throw Util.missingProperty("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader)
        maxAttainedBitrate ?: throw Util.missingProperty("maxAttainedBitrate", "maxAttainedBitrate", reader)
        mediaBytesDownloaded ?: throw Util.missingProperty("mediaBytesDownloaded", "mediaBytesDownloaded", reader)
        mediaDownloadTotalCount ?: throw Util.missingProperty("mediaDownloadTotalCount", "mediaDownloadTotalCount", reader)
        mediaDownloadTotalTime ?: throw Util.missingProperty("mediaDownloadTotalTime", "mediaDownloadTotalTime", reader)
        mediaFetchSucceeded ?: throw Util.missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
        mediaTitle ?: throw Util.missingProperty("mediaTitle", "mediaTitle", reader)
        periodType ?: throw Util.missingProperty("periodType", "periodType", reader)
        playbackDuration ?: throw Util.missingProperty("playbackDuration", "playbackDuration", reader)
        playbackState ?: throw Util.missingProperty("playbackState", "playbackState", reader)
        playheadPosition ?: throw Util.missingProperty("playheadPosition", "playheadPosition", reader)
        preloaded ?: throw Util.missingProperty("preloaded", "preloaded", reader)
        presentationType ?: throw Util.missingProperty("presentationType", "presentationType", reader)
        sampleType ?: throw Util.missingProperty("sampleType", "sampleType", reader)
        screenOrientation ?: throw Util.missingProperty("screenOrientation", "screenOrientation", reader)
        subtitleVisibility ?: throw Util.missingProperty("subtitleVisibility", "subtitleVisibility", reader)
        totalVst ?: throw Util.missingProperty("totalVst", "totalVst", reader)
        videoAverageBitrate ?: throw Util.missingProperty("videoAverageBitrate", "videoAverageBitrate", reader)
        videoBitrate ?: throw Util.missingProperty("videoBitrate", "videoBitrate", reader)
        // Passing this last check means all 42 required values are present and non-null.
        videoStartTimestamp ?: throw Util.missingProperty("videoStartTimestamp", "videoStartTimestamp", reader)

        // Arguments are passed by name, so reordering HeartbeatEvent's parameters does not break
        // this call, but a new parameter without a default must be added here, in options, and in
        // a branch.
        return HeartbeatEvent(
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
                qoe = qoe,
                subscriptionId = subscriptionId,
                videoPlayerName = videoPlayerName,
                videoPlayerVersion = videoPlayerVersion,
                viewingEnvironment = viewingEnvironment,
                playbackIntent = playbackIntent,
                adInsertionType = adInsertionType,
                adPlayheadPosition = adPlayheadPosition,
                adPodData = adPodData,
                adPodPlacement = adPodPlacement,
                adSessionId = adSessionId,
                adSlotData = adSlotData,
                artificialDelay = artificialDelay,
                artificialDelayDuration = artificialDelayDuration,
                audioBitrate = audioBitrate,
                bufferSegmentDuration = bufferSegmentDuration,
                cdnName = cdnName,
                clientGroupIds = clientGroupIds,
                currentThroughput = currentThroughput,
                cpuPercentage = cpuPercentage,
                freeMemory = freeMemory,
                hasSlugs = hasSlugs,
                isLiveEdge = isLiveEdge,
                liveLatencyAmount = liveLatencyAmount,
                localMedia = localMedia,
                loopCount = loopCount,
                maxAllowedVideoBitrate = maxAllowedVideoBitrate,
                maxAttainedBitrate = maxAttainedBitrate,
                mediaBytesDownloaded = mediaBytesDownloaded,
                mediaDownloadTotalCount = mediaDownloadTotalCount,
                mediaDownloadTotalTime = mediaDownloadTotalTime,
                mediaFetchSucceeded = mediaFetchSucceeded,
                mediaTitle = mediaTitle,
                periodType = periodType,
                playbackDuration = playbackDuration,
                playbackMode = playbackMode,
                playbackState = playbackState,
                playheadPosition = playheadPosition,
                playlistAudioChannels = playlistAudioChannels,
                playlistAudioCodec = playlistAudioCodec,
                playlistAudioLanguage = playlistAudioLanguage,
                playlistAudioName = playlistAudioName,
                playlistAudioTrackType = playlistAudioTrackType,
                playlistSubtitleLanguage = playlistSubtitleLanguage,
                playlistSubtitleName = playlistSubtitleName,
                playlistTimedTextTrackType = playlistTimedTextTrackType,
                preloaded = preloaded,
                presentationType = presentationType,
                sampleType = sampleType,
                screenOrientation = screenOrientation,
                seekableRangeEndProgramDateTime = seekableRangeEndProgramDateTime,
                segmentPosition = segmentPosition,
                serverGroupIds = serverGroupIds,
                subscriptionType = subscriptionType,
                subtitleVisibility = subtitleVisibility,
                totalVst = totalVst,
                videoAverageBitrate = videoAverageBitrate,
                videoBitrate = videoBitrate,
                videoStartTimestamp = videoStartTimestamp
        )
    }

    /**
     * Writes the event as one JSON object whose keys follow the order of options; the keys here
     * are literal strings, so a renamed key must be changed both here and in options.
     */
    override fun toJson(writer: JsonWriter, value_: HeartbeatEvent?) {
        // A null event is refused with a NullPointerException rather than written as JSON null;
        // wrapping this adapter with nullSafe() handles null before this method is reached.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Names are written even for optional properties; when the value is null, whether the pair
        // appears in the output depends on the writer's serializeNulls setting, which drops it by
        // default.
        writer.name("actionInfoBlock")
        nullableStringAdapter.toJson(writer, value_.actionInfoBlock)
        writer.name("activitySessionId")
        nullableStringAdapter.toJson(writer, value_.activitySessionId)
        writer.name("contentKeys")
        // Written through the same map adapter used for reading, so contentKeys stays a flat
        // object of string values.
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
        writer.name("qoe")
        // Each qoe value is written according to its runtime type through Moshi's adapter for
        // untyped values.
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
        writer.name("adInsertionType")
        // Required enum-like values are written through the same adapters that read them, so the
        // encoding on both sides stays the same.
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
        writer.name("artificialDelay")
        booleanAdapter.toJson(writer, value_.artificialDelay)
        writer.name("artificialDelayDuration")
        intAdapter.toJson(writer, value_.artificialDelayDuration)
        writer.name("audioBitrate")
        longAdapter.toJson(writer, value_.audioBitrate)
        writer.name("bufferSegmentDuration")
        longAdapter.toJson(writer, value_.bufferSegmentDuration)
        writer.name("cdnName")
        stringAdapter.toJson(writer, value_.cdnName)
        writer.name("clientGroupIds")
        nullableStringAdapter.toJson(writer, value_.clientGroupIds)
        writer.name("currentThroughput")
        nullableLongAdapter.toJson(writer, value_.currentThroughput)
        writer.name("cpuPercentage")
        nullableIntAdapter.toJson(writer, value_.cpuPercentage)
        writer.name("freeMemory")
        nullableIntAdapter.toJson(writer, value_.freeMemory)
        writer.name("hasSlugs")
        booleanAdapter.toJson(writer, value_.hasSlugs)
        writer.name("isLiveEdge")
        // isLiveEdge goes through the boxed boolean adapter, so a null here becomes JSON null or
        // is omitted, per serializeNulls.
        nullableBooleanAdapter.toJson(writer, value_.isLiveEdge)
        writer.name("liveLatencyAmount")
        nullableLongAdapter.toJson(writer, value_.liveLatencyAmount)
        writer.name("localMedia")
        booleanAdapter.toJson(writer, value_.localMedia)
        writer.name("loopCount")
        nullableIntAdapter.toJson(writer, value_.loopCount)
        writer.name("maxAllowedVideoBitrate")
        longAdapter.toJson(writer, value_.maxAllowedVideoBitrate)
        writer.name("maxAttainedBitrate")
        longAdapter.toJson(writer, value_.maxAttainedBitrate)
        writer.name("mediaBytesDownloaded")
        longAdapter.toJson(writer, value_.mediaBytesDownloaded)
        writer.name("mediaDownloadTotalCount")
        intAdapter.toJson(writer, value_.mediaDownloadTotalCount)
        writer.name("mediaDownloadTotalTime")
        longAdapter.toJson(writer, value_.mediaDownloadTotalTime)
        writer.name("mediaFetchSucceeded")
        booleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
        writer.name("mediaTitle")
        stringAdapter.toJson(writer, value_.mediaTitle)
        writer.name("periodType")
        periodTypeAdapter.toJson(writer, value_.periodType)
        writer.name("playbackDuration")
        longAdapter.toJson(writer, value_.playbackDuration)
        writer.name("playbackMode")
        // playbackMode uses the nullable adapter here as well, matching its unchecked read in
        // fromJson.
        nullablePlaybackModeAdapter.toJson(writer, value_.playbackMode)
        writer.name("playbackState")
        playbackStateAdapter.toJson(writer, value_.playbackState)
        writer.name("playheadPosition")
        longAdapter.toJson(writer, value_.playheadPosition)
        writer.name("playlistAudioChannels")
        nullableIntAdapter.toJson(writer, value_.playlistAudioChannels)
        writer.name("playlistAudioCodec")
        nullableStringAdapter.toJson(writer, value_.playlistAudioCodec)
        writer.name("playlistAudioLanguage")
        nullableStringAdapter.toJson(writer, value_.playlistAudioLanguage)
        writer.name("playlistAudioName")
        nullableStringAdapter.toJson(writer, value_.playlistAudioName)
        writer.name("playlistAudioTrackType")
        nullableAudioTrackTypeAdapter.toJson(writer, value_.playlistAudioTrackType)
        writer.name("playlistSubtitleLanguage")
        nullableStringAdapter.toJson(writer, value_.playlistSubtitleLanguage)
        writer.name("playlistSubtitleName")
        nullableStringAdapter.toJson(writer, value_.playlistSubtitleName)
        writer.name("playlistTimedTextTrackType")
        nullableTimedTextTrackTypeAdapter.toJson(writer, value_.playlistTimedTextTrackType)
        writer.name("preloaded")
        booleanAdapter.toJson(writer, value_.preloaded)
        writer.name("presentationType")
        presentationTypeAdapter.toJson(writer, value_.presentationType)
        writer.name("sampleType")
        heartbeatSampleTypeAdapter.toJson(writer, value_.sampleType)
        writer.name("screenOrientation")
        screenOrientationAdapter.toJson(writer, value_.screenOrientation)
        writer.name("seekableRangeEndProgramDateTime")
        // The four optional values from here through subscriptionType may be null and follow the
        // same serializeNulls rule as the other optional keys.
        nullableLongAdapter.toJson(writer, value_.seekableRangeEndProgramDateTime)
        writer.name("segmentPosition")
        nullableLongAdapter.toJson(writer, value_.segmentPosition)
        writer.name("serverGroupIds")
        nullableStringAdapter.toJson(writer, value_.serverGroupIds)
        writer.name("subscriptionType")
        nullableStringAdapter.toJson(writer, value_.subscriptionType)
        writer.name("subtitleVisibility")
        booleanAdapter.toJson(writer, value_.subtitleVisibility)
        writer.name("totalVst")
        longAdapter.toJson(writer, value_.totalVst)
        writer.name("videoAverageBitrate")
        longAdapter.toJson(writer, value_.videoAverageBitrate)
        writer.name("videoBitrate")
        longAdapter.toJson(writer, value_.videoBitrate)
        writer.name("videoStartTimestamp")
        longAdapter.toJson(writer, value_.videoStartTimestamp)
        // Closes the object; the writer is not flushed or closed here, which is left to its owner.
        writer.endObject()
    }
}
