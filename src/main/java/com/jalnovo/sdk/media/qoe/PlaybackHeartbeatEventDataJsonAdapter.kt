/*
 * Converts PlaybackHeartbeatEventData to and from a JSON object with Moshi, one JSON name per
 * property. The constructor asks the Moshi instance once for one adapter per distinct property
 * type. Both directions reuse these adapters, so a single Long adapter serves every non-null Long
 * property. fromJson walks the object's names through a fixed options table and decodes each
 * matched value into a local. It skips unknown names, then builds the object, failing when a
 * non-null property is JSON null or absent. toJson writes the same names in the same order, each
 * through the adapter its reading branch uses.
 */
package com.jalnovo.sdk.media.qoe

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Needs the Moshi instance only while constructing. After that, only the adapter fields below are
 * used, and no field changes across fromJson or toJson calls.
 */
class PlaybackHeartbeatEventDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlaybackHeartbeatEventData>() {
  /**
   * A name's position in this list is the index selectName returns. Entry 0 (productType) reaches
   * branch 0 in fromJson, and entry 61 (playbackIntent) reaches branch 61. Inserting or reordering
   * a name without renumbering the when branches routes values into the wrong locals. Matching is
   * on exact names, so a key that differs only in case gets -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productType", "playbackDuration",
      "playbackState", "totalVst", "videoStartTimestamp", "bufferSegmentDuration",
      "mediaBytesDownloaded", "mediaDownloadTotalTime", "mediaDownloadTotalCount",
      "playbackSessionId", "playheadPosition", "videoBitrate", "videoAverageBitrate",
      "audioBitrate", "maxAllowedVideoBitrate", "segmentPosition", "cdnName", "periodType",
      "presentationType", "networkType", "liveLatencyAmount", "currentThroughput", "cpuPercentage",
      "freeMemory", "seekableRangeEndProgramDateTime", "isLiveEdge", "artificialDelay",
      "artificialDelayDuration", "contentKeys", "clientGroupIds", "serverGroupIds", "sampleType",
      "playlistAudioChannels", "playlistAudioCodec", "playlistAudioLanguage",
      "playlistAudioName", "playlistSubtitleLanguage", "playlistSubtitleName",
      "subtitleVisibility", "monotonicTimestamp", "adInsertionType", "hasSlugs",
      "subscriptionType", "adSessionId", "adPodPlacement", "adPodData", "adSlotData",
      "adPlayheadPosition", "videoPlayerName", "videoPlayerVersion", "localMedia", "interactionId",
      "playlistAudioTrackType", "playlistTimedTextTrackType", "mediaFetchSucceeded", "playbackMode",
      "screenOrientation", "maxAttainedBitrate", "loopCount", "programBoundaryInfoBlock",
      "preloaded", "playbackIntent")

  /**
   * Each adapter is resolved once here and reused on every call. The string argument only labels
   * Moshi's error if no adapter exists for the requested type; it does not tie the adapter to that
   * one property.
   */
  private val productTypeAdapter: JsonAdapter<ProductType> =
      moshi.adapter(ProductType::class.java, emptySet(), "productType")

  /**
   * Shared by every non-null Long property (playbackDuration, totalVst, the timing and bitrate
   * fields), even though its label names only playbackDuration. Long::class.java is the primitive
   * long type, as opposed to the boxed type requested for nullableLongAdapter.
   */
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "playbackDuration")

  private val playbackStateAdapter: JsonAdapter<PlaybackState> =
      moshi.adapter(PlaybackState::class.java, emptySet(), "playbackState")

  /**
   * Serves the only two non-null Int properties, mediaDownloadTotalCount and maxAttainedBitrate.
   * Every other Int property is nullable and goes through nullableIntAdapter.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "mediaDownloadTotalCount")

  /**
   * Requests the same String type as nullableStringAdapter; only the declared Kotlin type differs.
   * Rejecting null for playbackSessionId, cdnName, videoPlayerName and videoPlayerVersion comes
   * from the ?: throw at each call site in fromJson, not from this adapter.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "playbackSessionId")

  /**
   * javaObjectType asks for the boxed java.lang.Long, the type that can hold null. It is used by
   * segmentPosition, liveLatencyAmount, currentThroughput and seekableRangeEndProgramDateTime.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "segmentPosition")

  private val periodTypeAdapter: JsonAdapter<PeriodType> =
      moshi.adapter(PeriodType::class.java, emptySet(), "periodType")

  private val presentationTypeAdapter: JsonAdapter<PresentationType> =
      moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")

  private val networkTypeAdapter: JsonAdapter<NetworkType> =
      moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

  /**
   * Boxed Integer adapter for the optional Int properties, from cpuPercentage through loopCount.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "cpuPercentage")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLiveEdge")

  /**
   * Built from a parameterized Map<String, String> type, so Moshi resolves a map adapter with
   * String keys and String values. contentKeys is the only property that uses it.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
          String::class.java), emptySet(), "contentKeys")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "clientGroupIds")

  private val heartbeatSampleTypeAdapter: JsonAdapter<HeartbeatSampleType> =
      moshi.adapter(HeartbeatSampleType::class.java, emptySet(), "sampleType")

  /**
   * Non-null Boolean adapter used by subtitleVisibility, hasSlugs, localMedia, mediaFetchSucceeded
   * and preloaded. isLiveEdge and artificialDelay use the boxed nullableBooleanAdapter instead.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "subtitleVisibility")

  private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> =
      moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

  /**
   * The three ad adapters delegate to whatever adapters Moshi finds for the imported ad types.
   * This class only decides that a JSON null or a missing key leaves the property null.
   */
  private val nullableAdPodPlacementAdapter: JsonAdapter<AdPodPlacement?> =
      moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

  private val nullableAdPodDataAdapter: JsonAdapter<AdPodData?> =
      moshi.adapter(AdPodData::class.java, emptySet(), "adPodData")

  private val nullableAdSlotDataAdapter: JsonAdapter<AdSlotData?> =
      moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")

  private val nullableAudioTrackTypeAdapter: JsonAdapter<AudioTrackType?> =
      moshi.adapter(AudioTrackType::class.java, emptySet(), "playlistAudioTrackType")

  private val nullableTimedTextTrackTypeAdapter: JsonAdapter<TimedTextTrackType?> =
      moshi.adapter(TimedTextTrackType::class.java, emptySet(), "playlistTimedTextTrackType")

  private val nullablePlaybackModeAdapter: JsonAdapter<PlaybackMode?> =
      moshi.adapter(PlaybackMode::class.java, emptySet(), "playbackMode")

  private val nullableScreenOrientationAdapter: JsonAdapter<ScreenOrientation?> =
      moshi.adapter(ScreenOrientation::class.java, emptySet(), "screenOrientation")

  private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
      moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

  /**
   * The initial capacity of 48 is exactly the result's length: "GeneratedJsonAdapter(" is 21
   * characters, "PlaybackHeartbeatEventData" is 26, and ")" is 1.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PlaybackHeartbeatEventData").append(')') }

  /**
   * Expects the reader to be positioned at the start of a JSON object, and consumes that whole
   * object on success. Every local starts as null, meaning "not seen yet", or, for an optional
   * property, "seen as JSON null". The when branch that matches a name is the only place a local
   * is assigned.
   */
  override fun fromJson(reader: JsonReader): PlaybackHeartbeatEventData {
    var productType: ProductType? = null
    var playbackDuration: Long? = null
    var playbackState: PlaybackState? = null
    var totalVst: Long? = null
    var videoStartTimestamp: Long? = null
    var bufferSegmentDuration: Long? = null
    var mediaBytesDownloaded: Long? = null
    var mediaDownloadTotalTime: Long? = null
    // Int locals follow the property's declared Int type. The branch that fills this one must use
    // intAdapter, not longAdapter, or the assignment would not type-check.
    var mediaDownloadTotalCount: Int? = null
    var playbackSessionId: String? = null
    var playheadPosition: Long? = null
    var videoBitrate: Long? = null
    var videoAverageBitrate: Long? = null
    var audioBitrate: Long? = null
    var maxAllowedVideoBitrate: Long? = null
    var segmentPosition: Long? = null
    var cdnName: String? = null
    var periodType: PeriodType? = null
    var presentationType: PresentationType? = null
    var networkType: NetworkType? = null
    var liveLatencyAmount: Long? = null
    var currentThroughput: Long? = null
    var cpuPercentage: Int? = null
    var freeMemory: Int? = null
    var seekableRangeEndProgramDateTime: Long? = null
    var isLiveEdge: Boolean? = null
    var artificialDelay: Boolean? = null
    var artificialDelayDuration: Int? = null
    var contentKeys: Map<String, String>? = null
    var clientGroupIds: String? = null
    var serverGroupIds: String? = null
    var sampleType: HeartbeatSampleType? = null
    var playlistAudioChannels: Int? = null
    var playlistAudioCodec: String? = null
    var playlistAudioLanguage: String? = null
    var playlistAudioName: String? = null
    var playlistSubtitleLanguage: String? = null
    var playlistSubtitleName: String? = null
    var subtitleVisibility: Boolean? = null
    var monotonicTimestamp: Int? = null
    var adInsertionType: AdInsertionType? = null
    var hasSlugs: Boolean? = null
    var subscriptionType: String? = null
    var adSessionId: String? = null
    var adPodPlacement: AdPodPlacement? = null
    var adPodData: AdPodData? = null
    var adSlotData: AdSlotData? = null
    var adPlayheadPosition: Int? = null
    var videoPlayerName: String? = null
    var videoPlayerVersion: String? = null
    var localMedia: Boolean? = null
    var interactionId: String? = null
    var playlistAudioTrackType: AudioTrackType? = null
    var playlistTimedTextTrackType: TimedTextTrackType? = null
    var mediaFetchSucceeded: Boolean? = null
    var playbackMode: PlaybackMode? = null
    var screenOrientation: ScreenOrientation? = null
    var maxAttainedBitrate: Int? = null
    var loopCount: Int? = null
    var programBoundaryInfoBlock: String? = null
    var preloaded: Boolean? = null
    var playbackIntent: PlaybackIntent? = null

    // beginObject fails if the next token is not an object, so a top-level array or JSON null is
    // rejected before any property is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // On a match, selectName consumes the name and returns its options index. On -1 the name is
      // left unread, which is why the -1 branch skips the name as well as the value. A key
      // repeated in the object is decoded again, and the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for a required property fails immediately with a JsonDataException
            // naming the property and the reader path, so later fields are never read. For
            // example, {"productType": null, ...} stops here and never reaches the
            // missing-property checks after the loop.
            productType = productTypeAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("productType", "productType", reader)
        }
        1 -> {
            playbackDuration = longAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("playbackDuration", "playbackDuration", reader)
        }
        2 -> {
            playbackState = playbackStateAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("playbackState", "playbackState", reader)
        }
        3 -> {
            totalVst = longAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("totalVst", "totalVst", reader)
        }
        4 -> {
            videoStartTimestamp = longAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("videoStartTimestamp", "videoStartTimestamp", reader)
        }
        5 -> {
            bufferSegmentDuration = longAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("bufferSegmentDuration", "bufferSegmentDuration",
                    reader)
        }
        6 -> {
            mediaBytesDownloaded = longAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("mediaBytesDownloaded", "mediaBytesDownloaded", reader)
        }
        7 -> {
            mediaDownloadTotalTime = longAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("mediaDownloadTotalTime", "mediaDownloadTotalTime", reader)
        }
        8 -> {
            mediaDownloadTotalCount = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("mediaDownloadTotalCount", "mediaDownloadTotalCount",
                    reader)
        }
        9 -> {
            playbackSessionId = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
        }
        10 -> {
            playheadPosition = longAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("playheadPosition", "playheadPosition", reader)
        }
        11 -> {
            videoBitrate = longAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("videoBitrate", "videoBitrate", reader)
        }
        12 -> {
            videoAverageBitrate = longAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("videoAverageBitrate", "videoAverageBitrate", reader)
        }
        13 -> {
            audioBitrate = longAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("audioBitrate", "audioBitrate", reader)
        }
        14 -> {
            maxAllowedVideoBitrate = longAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("maxAllowedVideoBitrate", "maxAllowedVideoBitrate",
                    reader)
        }
        15 -> {
            // segmentPosition is optional. An explicit JSON null and an absent key both leave the
            // local null, so the built object cannot tell the two apart.
            segmentPosition = nullableLongAdapter.fromJson(reader) 
        }
        16 -> {
            cdnName = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("cdnName", "cdnName", reader)
        }
        17 -> {
            periodType = periodTypeAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("periodType", "periodType", reader)
        }
        18 -> {
            presentationType = presentationTypeAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("presentationType", "presentationType", reader)
        }
        19 -> {
            networkType = networkTypeAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("networkType", "networkType", reader)
        }
        20 -> {
            // This branch and the others through index 27 are all optional metrics: each takes the
            // decoded value or null without any check.
            liveLatencyAmount = nullableLongAdapter.fromJson(reader) 
        }
        21 -> {
            currentThroughput = nullableLongAdapter.fromJson(reader) 
        }
        22 -> {
            cpuPercentage = nullableIntAdapter.fromJson(reader) 
        }
        23 -> {
            freeMemory = nullableIntAdapter.fromJson(reader) 
        }
        24 -> {
            seekableRangeEndProgramDateTime = nullableLongAdapter.fromJson(reader) 
        }
        25 -> {
            isLiveEdge = nullableBooleanAdapter.fromJson(reader) 
        }
        26 -> {
            artificialDelay = nullableBooleanAdapter.fromJson(reader) 
        }
        27 -> {
            artificialDelayDuration = nullableIntAdapter.fromJson(reader) 
        }
        28 -> {
            // contentKeys must be present and non-null. An empty JSON object {} is still accepted
            // and yields an empty map.
            contentKeys = mapOfStringStringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("contentKeys", "contentKeys", reader)
        }
        29 -> {
            clientGroupIds = nullableStringAdapter.fromJson(reader) 
        }
        30 -> {
            serverGroupIds = nullableStringAdapter.fromJson(reader) 
        }
        31 -> {
            // sampleType is required, unlike the group ids read just before it.
            sampleType = heartbeatSampleTypeAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("sampleType", "sampleType", reader)
        }
        32 -> {
            playlistAudioChannels = nullableIntAdapter.fromJson(reader) 
        }
        33 -> {
            playlistAudioCodec = nullableStringAdapter.fromJson(reader) 
        }
        34 -> {
            playlistAudioLanguage = nullableStringAdapter.fromJson(reader) 
        }
        35 -> {
            playlistAudioName = nullableStringAdapter.fromJson(reader) 
        }
        36 -> {
            playlistSubtitleLanguage = nullableStringAdapter.fromJson(reader) 
        }
        37 -> {
            playlistSubtitleName = nullableStringAdapter.fromJson(reader) 
        }
        38 -> {
            subtitleVisibility = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("subtitleVisibility", "subtitleVisibility", reader)
        }
        39 -> {
            monotonicTimestamp = nullableIntAdapter.fromJson(reader) 
        }
        40 -> {
            adInsertionType = adInsertionTypeAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("adInsertionType", "adInsertionType", reader)
        }
        41 -> {
            // hasSlugs reuses the same non-null Boolean adapter as subtitleVisibility. A JSON null
            // fails here, while a missing key fails only after the object ends.
            hasSlugs = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("hasSlugs", "hasSlugs", reader)
        }
        42 -> {
            subscriptionType = nullableStringAdapter.fromJson(reader) 
        }
        43 -> {
            adSessionId = nullableStringAdapter.fromJson(reader) 
        }
        44 -> {
            // The three ad objects are optional and stay null when absent. Their inner structure
            // is checked only by their own adapters.
            adPodPlacement = nullableAdPodPlacementAdapter.fromJson(reader) 
        }
        45 -> {
            adPodData = nullableAdPodDataAdapter.fromJson(reader) 
        }
        46 -> {
            adSlotData = nullableAdSlotDataAdapter.fromJson(reader) 
        }
        47 -> {
            adPlayheadPosition = nullableIntAdapter.fromJson(reader) 
        }
        48 -> {
            videoPlayerName = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("videoPlayerName", "videoPlayerName", reader)
        }
        49 -> {
            videoPlayerVersion = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
        }
        50 -> {
            localMedia = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("localMedia", "localMedia", reader)
        }
        51 -> {
            interactionId = nullableStringAdapter.fromJson(reader) 
        }
        52 -> {
            playlistAudioTrackType = nullableAudioTrackTypeAdapter.fromJson(reader) 
        }
        53 -> {
            playlistTimedTextTrackType = nullableTimedTextTrackTypeAdapter.fromJson(reader) 
        }
        54 -> {
            mediaFetchSucceeded = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
        }
        55 -> {
            playbackMode = nullablePlaybackModeAdapter.fromJson(reader) 
        }
        56 -> {
            screenOrientation = nullableScreenOrientationAdapter.fromJson(reader) 
        }
        57 -> {
            // maxAttainedBitrate is read through the Int adapter, while videoBitrate and the other
            // bitrates use Long. A value above Int.MAX_VALUE, such as 3000000000, fails to read
            // here even though the same number is accepted for videoBitrate.
            maxAttainedBitrate = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("maxAttainedBitrate", "maxAttainedBitrate", reader)
        }
        58 -> {
            loopCount = nullableIntAdapter.fromJson(reader) 
        }
        59 -> {
            programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader) 
        }
        60 -> {
            preloaded = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("preloaded", "preloaded", reader)
        }
        61 -> {
            playbackIntent = playbackIntentAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("playbackIntent", "playbackIntent", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested objects or arrays, so the
          // loop resumes at the next name. If the reader was set to fail on unknown names,
          // skipName throws instead of skipping.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace. Required properties are checked only after this, once
    // every key has had its chance to appear, so key order in the JSON never matters.
    reader.endObject()
    // Arguments are evaluated in order, so when several required properties are absent only the
    // first in this list is reported. With both productType and playbackIntent missing, the error
    // names productType. Optional locals are passed as they stand, so an absent optional key
    // becomes null rather than any default the constructor declares.
    return PlaybackHeartbeatEventData(
        productType = productType ?: throw Util.missingProperty("productType", "productType",
            reader),
        playbackDuration = playbackDuration ?: throw
            Util.missingProperty("playbackDuration", "playbackDuration", reader),
        playbackState = playbackState ?: throw Util.missingProperty("playbackState",
            "playbackState", reader),
        totalVst = totalVst ?: throw Util.missingProperty("totalVst", "totalVst", reader),
        videoStartTimestamp = videoStartTimestamp ?: throw
            Util.missingProperty("videoStartTimestamp", "videoStartTimestamp", reader),
        bufferSegmentDuration = bufferSegmentDuration ?: throw
            Util.missingProperty("bufferSegmentDuration", "bufferSegmentDuration", reader),
        mediaBytesDownloaded = mediaBytesDownloaded ?: throw
            Util.missingProperty("mediaBytesDownloaded", "mediaBytesDownloaded", reader),
        mediaDownloadTotalTime = mediaDownloadTotalTime ?: throw
            Util.missingProperty("mediaDownloadTotalTime", "mediaDownloadTotalTime", reader),
        mediaDownloadTotalCount = mediaDownloadTotalCount ?: throw
            Util.missingProperty("mediaDownloadTotalCount", "mediaDownloadTotalCount", reader),
        playbackSessionId = playbackSessionId ?: throw
            Util.missingProperty("playbackSessionId", "playbackSessionId", reader),
        playheadPosition = playheadPosition ?: throw
            Util.missingProperty("playheadPosition", "playheadPosition", reader),
        videoBitrate = videoBitrate ?: throw Util.missingProperty("videoBitrate", "videoBitrate",
            reader),
        videoAverageBitrate = videoAverageBitrate ?: throw
            Util.missingProperty("videoAverageBitrate", "videoAverageBitrate", reader),
        audioBitrate = audioBitrate ?: throw Util.missingProperty("audioBitrate", "audioBitrate",
            reader),
        maxAllowedVideoBitrate = maxAllowedVideoBitrate ?: throw
            Util.missingProperty("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader),
        segmentPosition = segmentPosition,
        cdnName = cdnName ?: throw Util.missingProperty("cdnName", "cdnName", reader),
        periodType = periodType ?: throw Util.missingProperty("periodType", "periodType", reader),
        presentationType = presentationType ?: throw Util.missingProperty("presentationType",
            "presentationType", reader),
        networkType = networkType ?: throw Util.missingProperty("networkType", "networkType",
            reader),
        liveLatencyAmount = liveLatencyAmount,
        currentThroughput = currentThroughput,
        cpuPercentage = cpuPercentage,
        freeMemory = freeMemory,
        seekableRangeEndProgramDateTime = seekableRangeEndProgramDateTime,
        isLiveEdge = isLiveEdge,
        artificialDelay = artificialDelay,
        artificialDelayDuration = artificialDelayDuration,
        contentKeys = contentKeys ?: throw Util.missingProperty("contentKeys", "contentKeys",
            reader),
        clientGroupIds = clientGroupIds,
        serverGroupIds = serverGroupIds,
        sampleType = sampleType ?: throw Util.missingProperty("sampleType", "sampleType", reader),
        playlistAudioChannels = playlistAudioChannels,
        playlistAudioCodec = playlistAudioCodec,
        playlistAudioLanguage = playlistAudioLanguage,
        playlistAudioName = playlistAudioName,
        playlistSubtitleLanguage = playlistSubtitleLanguage,
        playlistSubtitleName = playlistSubtitleName,
        subtitleVisibility = subtitleVisibility ?: throw
            Util.missingProperty("subtitleVisibility", "subtitleVisibility", reader),
        monotonicTimestamp = monotonicTimestamp,
        adInsertionType = adInsertionType ?: throw
            Util.missingProperty("adInsertionType", "adInsertionType", reader),
        hasSlugs = hasSlugs ?: throw Util.missingProperty("hasSlugs", "hasSlugs", reader),
        subscriptionType = subscriptionType,
        adSessionId = adSessionId,
        adPodPlacement = adPodPlacement,
        adPodData = adPodData,
        adSlotData = adSlotData,
        adPlayheadPosition = adPlayheadPosition,
        videoPlayerName = videoPlayerName ?: throw Util.missingProperty("videoPlayerName",
            "videoPlayerName", reader),
        videoPlayerVersion = videoPlayerVersion ?: throw Util.missingProperty("videoPlayerVersion",
            "videoPlayerVersion", reader),
        localMedia = localMedia ?: throw Util.missingProperty("localMedia", "localMedia", reader),
        interactionId = interactionId,
        playlistAudioTrackType = playlistAudioTrackType,
        playlistTimedTextTrackType = playlistTimedTextTrackType,
        mediaFetchSucceeded = mediaFetchSucceeded ?: throw
            Util.missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader),
        playbackMode = playbackMode,
        screenOrientation = screenOrientation,
        maxAttainedBitrate = maxAttainedBitrate ?: throw 
            Util.missingProperty("maxAttainedBitrate", "maxAttainedBitrate", reader),
        loopCount = loopCount,
        programBoundaryInfoBlock = programBoundaryInfoBlock,
        preloaded = preloaded ?: throw Util.missingProperty("preloaded", "preloaded", reader),
        playbackIntent = playbackIntent ?: throw Util.missingProperty("playbackIntent",
            "playbackIntent", reader)
    )
  }

  /**
   * Writes exactly one JSON object per call. A null value is refused with NullPointerException
   * rather than written as JSON null, so null support has to come from wrapping this adapter, as
   * the message says.
   */
  override fun toJson(writer: JsonWriter, value_: PlaybackHeartbeatEventData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options table, so output read back by fromJson
    // hits the branches in index order. The order only shapes the text, since fromJson accepts
    // names in any order.
    writer.beginObject()
    writer.name("productType")
    productTypeAdapter.toJson(writer, value_.productType)
    writer.name("playbackDuration")
    longAdapter.toJson(writer, value_.playbackDuration)
    writer.name("playbackState")
    playbackStateAdapter.toJson(writer, value_.playbackState)
    writer.name("totalVst")
    longAdapter.toJson(writer, value_.totalVst)
    writer.name("videoStartTimestamp")
    longAdapter.toJson(writer, value_.videoStartTimestamp)
    writer.name("bufferSegmentDuration")
    longAdapter.toJson(writer, value_.bufferSegmentDuration)
    writer.name("mediaBytesDownloaded")
    longAdapter.toJson(writer, value_.mediaBytesDownloaded)
    writer.name("mediaDownloadTotalTime")
    longAdapter.toJson(writer, value_.mediaDownloadTotalTime)
    writer.name("mediaDownloadTotalCount")
    intAdapter.toJson(writer, value_.mediaDownloadTotalCount)
    writer.name("playbackSessionId")
    stringAdapter.toJson(writer, value_.playbackSessionId)
    writer.name("playheadPosition")
    longAdapter.toJson(writer, value_.playheadPosition)
    writer.name("videoBitrate")
    longAdapter.toJson(writer, value_.videoBitrate)
    writer.name("videoAverageBitrate")
    longAdapter.toJson(writer, value_.videoAverageBitrate)
    writer.name("audioBitrate")
    longAdapter.toJson(writer, value_.audioBitrate)
    writer.name("maxAllowedVideoBitrate")
    longAdapter.toJson(writer, value_.maxAllowedVideoBitrate)
    writer.name("segmentPosition")
    // Optional properties are written even when null. The writer's serializeNulls setting decides
    // whether such a name appears with null or is dropped entirely, and fromJson reads either form
    // back as null.
    nullableLongAdapter.toJson(writer, value_.segmentPosition)
    writer.name("cdnName")
    stringAdapter.toJson(writer, value_.cdnName)
    writer.name("periodType")
    periodTypeAdapter.toJson(writer, value_.periodType)
    writer.name("presentationType")
    presentationTypeAdapter.toJson(writer, value_.presentationType)
    writer.name("networkType")
    networkTypeAdapter.toJson(writer, value_.networkType)
    writer.name("liveLatencyAmount")
    nullableLongAdapter.toJson(writer, value_.liveLatencyAmount)
    writer.name("currentThroughput")
    nullableLongAdapter.toJson(writer, value_.currentThroughput)
    writer.name("cpuPercentage")
    nullableIntAdapter.toJson(writer, value_.cpuPercentage)
    writer.name("freeMemory")
    nullableIntAdapter.toJson(writer, value_.freeMemory)
    writer.name("seekableRangeEndProgramDateTime")
    nullableLongAdapter.toJson(writer, value_.seekableRangeEndProgramDateTime)
    writer.name("isLiveEdge")
    nullableBooleanAdapter.toJson(writer, value_.isLiveEdge)
    writer.name("artificialDelay")
    nullableBooleanAdapter.toJson(writer, value_.artificialDelay)
    writer.name("artificialDelayDuration")
    nullableIntAdapter.toJson(writer, value_.artificialDelayDuration)
    writer.name("contentKeys")
    // Each entry of contentKeys becomes a string member of a nested object, and an empty map
    // becomes {}. Because the map adapter is not null-checked here, contentKeys relies on its
    // non-null declared type.
    mapOfStringStringAdapter.toJson(writer, value_.contentKeys)
    writer.name("clientGroupIds")
    nullableStringAdapter.toJson(writer, value_.clientGroupIds)
    writer.name("serverGroupIds")
    nullableStringAdapter.toJson(writer, value_.serverGroupIds)
    writer.name("sampleType")
    heartbeatSampleTypeAdapter.toJson(writer, value_.sampleType)
    writer.name("playlistAudioChannels")
    nullableIntAdapter.toJson(writer, value_.playlistAudioChannels)
    writer.name("playlistAudioCodec")
    nullableStringAdapter.toJson(writer, value_.playlistAudioCodec)
    writer.name("playlistAudioLanguage")
    nullableStringAdapter.toJson(writer, value_.playlistAudioLanguage)
    writer.name("playlistAudioName")
    nullableStringAdapter.toJson(writer, value_.playlistAudioName)
    writer.name("playlistSubtitleLanguage")
    nullableStringAdapter.toJson(writer, value_.playlistSubtitleLanguage)
    writer.name("playlistSubtitleName")
    nullableStringAdapter.toJson(writer, value_.playlistSubtitleName)
    writer.name("subtitleVisibility")
    booleanAdapter.toJson(writer, value_.subtitleVisibility)
    writer.name("monotonicTimestamp")
    nullableIntAdapter.toJson(writer, value_.monotonicTimestamp)
    writer.name("adInsertionType")
    // adInsertionType and hasSlugs are required on read, so they are always written with a value
    // and read back without a missing-property failure.
    adInsertionTypeAdapter.toJson(writer, value_.adInsertionType)
    writer.name("hasSlugs")
    booleanAdapter.toJson(writer, value_.hasSlugs)
    writer.name("subscriptionType")
    nullableStringAdapter.toJson(writer, value_.subscriptionType)
    writer.name("adSessionId")
    nullableStringAdapter.toJson(writer, value_.adSessionId)
    writer.name("adPodPlacement")
    // Ad pod and slot values are written by the adapters Moshi resolved for their own types,
    // nested under these names.
    nullableAdPodPlacementAdapter.toJson(writer, value_.adPodPlacement)
    writer.name("adPodData")
    nullableAdPodDataAdapter.toJson(writer, value_.adPodData)
    writer.name("adSlotData")
    nullableAdSlotDataAdapter.toJson(writer, value_.adSlotData)
    writer.name("adPlayheadPosition")
    nullableIntAdapter.toJson(writer, value_.adPlayheadPosition)
    writer.name("videoPlayerName")
    stringAdapter.toJson(writer, value_.videoPlayerName)
    writer.name("videoPlayerVersion")
    stringAdapter.toJson(writer, value_.videoPlayerVersion)
    writer.name("localMedia")
    booleanAdapter.toJson(writer, value_.localMedia)
    writer.name("interactionId")
    nullableStringAdapter.toJson(writer, value_.interactionId)
    writer.name("playlistAudioTrackType")
    nullableAudioTrackTypeAdapter.toJson(writer, value_.playlistAudioTrackType)
    writer.name("playlistTimedTextTrackType")
    nullableTimedTextTrackTypeAdapter.toJson(writer, value_.playlistTimedTextTrackType)
    writer.name("mediaFetchSucceeded")
    booleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
    writer.name("playbackMode")
    nullablePlaybackModeAdapter.toJson(writer, value_.playbackMode)
    writer.name("screenOrientation")
    nullableScreenOrientationAdapter.toJson(writer, value_.screenOrientation)
    writer.name("maxAttainedBitrate")
    // Written through the same Int adapter that fromJson reads it with, so the value round-trips
    // as an integer.
    intAdapter.toJson(writer, value_.maxAttainedBitrate)
    writer.name("loopCount")
    nullableIntAdapter.toJson(writer, value_.loopCount)
    writer.name("programBoundaryInfoBlock")
    nullableStringAdapter.toJson(writer, value_.programBoundaryInfoBlock)
    writer.name("preloaded")
    booleanAdapter.toJson(writer, value_.preloaded)
    writer.name("playbackIntent")
    // playbackIntent is the last name in both the options table and this method. A new property
    // added here keeps the two in the same order if it is appended after it in both places.
    playbackIntentAdapter.toJson(writer, value_.playbackIntent)
    // Closes the object begun at the top and must stay paired with beginObject. Every property
    // write has to sit between the two for the output to remain one JSON object.
    writer.endObject()
  }    
}
