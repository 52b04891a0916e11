/*
 * Converts PlaybackEventData to and from a flat JSON object with Moshi, one JSON key per property.
 * The constructor asks the given Moshi for one delegate adapter per property type, so the key
 * table, the delegates and the two conversion methods all share state built once. fromJson reads
 * keys in any order into nullable locals, then builds the object, throwing for required properties
 * that were absent or null. toJson writes every key in one fixed order through the same delegates,
 * so a maintainer adding a property must touch the key table, a local, a branch, the constructor
 * call and the writer together.
 */
package com.jalnovo.sdk.media.qoe

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalvivik.androidmediaplugin.qoe.ads.data.MediaSegmentType
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.media.SeekDirection
import com.jalnovo.sdk.media.ServerRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Keeps no state between calls beyond the adapters resolved at construction, so one instance can
 * be reused for every event; the given Moshi must already know how to handle the custom enum and
 * ad types below, or construction fails at the first adapter it cannot build.
 */
public class PlaybackEventDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaybackEventData>() {
  /**
   * The position of each name here is the index that selectName returns, and fromJson's branches
   * are keyed on those indices (0 for playbackActivity through 53 for playbackIntent); inserting a
   * name anywhere but the end shifts every later index, so the branches must be renumbered to
   * match. For example, the key "cdnName" yields 10 and lands in branch 10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("playbackActivity", "productType",
      "streamUrl", "playbackSessionId", "playheadPosition", "videoBitrate", "videoAverageBitrate",
      "audioBitrate", "maxAllowedVideoBitrate", "segmentPosition", "cdnName", "periodType",
      "presentationType", "networkType", "liveLatencyAmount", "cause", "bufferType", "duration",
      "playerSeekDirection", "seekDistance", "seekDirection", "seekSize", "playbackError",
      "playbackErrorDetail", "cdnRequestedTrail", "cdnFailedTrail", "cdnFallbackCount",
      "isCdnFallback", "contentKeys", "clientGroupIds", "serverGroupIds", "monotonicTimestamp",
      "adInsertionType", "hasSlugs", "subscriptionType", "adSessionId", "adPodPlacement",
      "adPodData", "adSlotData", "adPlayheadPosition", "videoPlayerName", "videoPlayerVersion",
      "localMedia", "cdnVendor", "cdnWithOrigin", "mediaSegmentType", "serverRequest",
      "interactionId", "mediaFetchSucceeded", "maxAttainedBitrate", "skipType",
      "programBoundaryInfoBlock", "preloaded", "playbackIntent")

  /**
   * Each delegate is fetched once with no qualifier annotations; the trailing string is the
   * property name Moshi uses when it reports that an adapter cannot be created.
   */
  private val playbackActivityAdapter: JsonAdapter<PlaybackActivity> =
      moshi.adapter(PlaybackActivity::class.java, emptySet(), "playbackActivity")

  private val productTypeAdapter: JsonAdapter<ProductType> =
      moshi.adapter(ProductType::class.java, emptySet(), "productType")

  /**
   * One non-null String adapter serves all five required text properties (streamUrl,
   * playbackSessionId, cdnName, videoPlayerName, videoPlayerVersion); the "streamUrl" label only
   * names the first of them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "streamUrl")

  /**
   * Built on the primitive long type, unlike nullableLongAdapter below, and shared by the five
   * required numeric properties from playheadPosition to maxAllowedVideoBitrate; a number that
   * does not fit exactly in a Long is rejected by the reader instead of being rounded.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
      "playheadPosition")

  /**
   * Built on the boxed Long type, so a JSON null reads back as Kotlin null; shared by
   * segmentPosition, liveLatencyAmount, duration, seekDistance and seekSize.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "segmentPosition")

  private val periodTypeAdapter: JsonAdapter<PeriodType> = moshi.adapter(PeriodType::class.java,
      emptySet(), "periodType")

  private val presentationTypeAdapter: JsonAdapter<PresentationType> =
      moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")

  private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java,
      emptySet(), "networkType")

  /**
   * Shared by every optional text property, from cause through programBoundaryInfoBlock; a JSON
   * null gives null here instead of an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "cause")

  private val nullableBufferTypeAdapter: JsonAdapter<BufferType?> =
      moshi.adapter(BufferType::class.java, emptySet(), "bufferType")

  private val nullablePlayerSeekDirectionAdapter: JsonAdapter<PlayerSeekDirection?> =
      moshi.adapter(PlayerSeekDirection::class.java, emptySet(), "playerSeekDirection")

  private val nullableSeekDirectionAdapter: JsonAdapter<SeekDirection?> =
      moshi.adapter(SeekDirection::class.java, emptySet(), "seekDirection")

  private val nullableQoePlaybackErrorAdapter: JsonAdapter<QoePlaybackError?> =
      moshi.adapter(QoePlaybackError::class.java, emptySet(), "playbackError")

  /**
   * Requested as a parameterized list of String and held as a read-only List, serving both
   * cdnRequestedTrail and cdnFailedTrail; a null value for either trail is accepted.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "cdnRequestedTrail")

  /**
   * Boxed Int shared by cdnFallbackCount, monotonicTimestamp, adPlayheadPosition and
   * maxAttainedBitrate; a number such as 3000000000 falls outside Int range and makes the reader
   * throw rather than wrap.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "cdnFallbackCount")

  /**
   * Only isCdnFallback uses this boxed Boolean, so it is the one flag that may be null or absent.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCdnFallback")

  /**
   * Non-null map of String to String used for contentKeys, which is required; an empty JSON object
   * still counts as present and yields an empty map.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
      "contentKeys")

  private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> =
      moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

  /**
   * Primitive Boolean shared by the four required flags hasSlugs, localMedia, mediaFetchSucceeded
   * and preloaded; each must appear with true or false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "hasSlugs")

  private val nullableAdPodPlacementAdapter: JsonAdapter<AdPodPlacement?> =
      moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

  private val nullableAdPodDataAdapter: JsonAdapter<AdPodData?> =
      moshi.adapter(AdPodData::class.java, emptySet(), "adPodData")

  private val nullableAdSlotDataAdapter: JsonAdapter<AdSlotData?> =
      moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")

  private val nullableMediaSegmentTypeAdapter: JsonAdapter<MediaSegmentType?> =
      moshi.adapter(MediaSegmentType::class.java, emptySet(), "mediaSegmentType")

  private val nullableServerRequestAdapter: JsonAdapter<ServerRequest?> =
      moshi.adapter(ServerRequest::class.java, emptySet(), "serverRequest")

  private val nullableSkipTypeAdapter: JsonAdapter<SkipType?> =
      moshi.adapter(SkipType::class.java, emptySet(), "skipType")

  /**
   * playbackIntent is required, so this delegate is the non-null variant even though it is the
   * last key in the table.
   */
  private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
      moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

  /**
   * Returns a fixed label; the builder's capacity of 39 is exactly that label's length, so the
   * buffer never grows.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(PlaybackEventData)") }

  /**
   * Reads one JSON object and returns a fully built PlaybackEventData, or throws; keys may come in
   * any order, unknown keys are skipped, and when a key repeats the last value wins.
   */
  public override fun fromJson(reader: JsonReader): PlaybackEventData {
    // Every local starts as null, even for non-null properties, so that after the loop null means
    // the key never appeared; the checks at construction rely on this.
    var playbackActivity: PlaybackActivity? = null
    var productType: ProductType? = null
    var streamUrl: String? = null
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
    var cause: String? = null
    var bufferType: BufferType? = null
    var duration: Long? = null
    var playerSeekDirection: PlayerSeekDirection? = null
    var seekDistance: Long? = null
    var seekDirection: SeekDirection? = null
    var seekSize: Long? = null
    var playbackError: QoePlaybackError? = null
    var playbackErrorDetail: String? = null
    var cdnRequestedTrail: List<String>? = null
    var cdnFailedTrail: List<String>? = null
    var cdnFallbackCount: Int? = null
    var isCdnFallback: Boolean? = null
    var contentKeys: Map<String, String>? = null
    var clientGroupIds: String? = null
    var serverGroupIds: String? = null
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
    var cdnVendor: String? = null
    var cdnWithOrigin: String? = null
    var mediaSegmentType: MediaSegmentType? = null
    var serverRequest: ServerRequest? = null
    var interactionId: String? = null
    var mediaFetchSucceeded: Boolean? = null
    var maxAttainedBitrate: Int? = null
    var skipType: SkipType? = null
    var programBoundaryInfoBlock: String? = null
    var preloaded: Boolean? = null
    var playbackIntent: PlaybackIntent? = null
    // Consumes the opening brace; input that is not a JSON object fails here before any property
    // is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // Matches the next key against the options table, returning its index or -1 for a key not
      // listed there.
      when (reader.selectName(options)) {
        -1 -> {
          // Both the unknown name and its whole value, nested objects or arrays included, must be
          // consumed so the reader stays positioned on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A required property given as an explicit JSON null fails at once with unexpectedNull,
          // naming this key; an absent key instead fails later with missingProperty, so the two
          // errors tell a null apart from an omission.
          playbackActivity = playbackActivityAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("playbackActivity", "playbackActivity", reader)
        }
        1 -> {
          productType = productTypeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("productType", "productType", reader)
        }
        2 -> {
          streamUrl = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("streamUrl", "streamUrl", reader)
        }
        3 -> {
          playbackSessionId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
        }
        4 -> {
          playheadPosition = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("playheadPosition", "playheadPosition", reader)
        }
        5 -> {
          videoBitrate = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("videoBitrate", "videoBitrate", reader)
        }
        6 -> {
          videoAverageBitrate = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("videoAverageBitrate", "videoAverageBitrate", reader)
        }
        7 -> {
          audioBitrate = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("audioBitrate", "audioBitrate", reader)
        }
        8 -> {
          maxAllowedVideoBitrate = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader)
        }
        9 -> {
          // Optional property: an explicit null is stored as null, and if the key appears twice, a
          // later null replaces an earlier number.
          segmentPosition = nullableLongAdapter.fromJson(reader)
        }
        10 -> {
          cdnName = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("cdnName", "cdnName", reader)
        }
        11 -> {
          periodType = periodTypeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("periodType", "periodType", reader)
        }
        12 -> {
          presentationType = presentationTypeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("presentationType", "presentationType", reader)
        }
        13 -> {
          networkType = networkTypeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("networkType", "networkType", reader)
        }
        14 -> {
          liveLatencyAmount = nullableLongAdapter.fromJson(reader)
        }
        15 -> {
          cause = nullableStringAdapter.fromJson(reader)
        }
        16 -> {
          bufferType = nullableBufferTypeAdapter.fromJson(reader)
        }
        17 -> {
          duration = nullableLongAdapter.fromJson(reader)
        }
        18 -> {
          playerSeekDirection = nullablePlayerSeekDirectionAdapter.fromJson(reader)
        }
        19 -> {
          seekDistance = nullableLongAdapter.fromJson(reader)
        }
        20 -> {
          seekDirection = nullableSeekDirectionAdapter.fromJson(reader)
        }
        21 -> {
          seekSize = nullableLongAdapter.fromJson(reader)
        }
        22 -> {
          playbackError = nullableQoePlaybackErrorAdapter.fromJson(reader)
        }
        23 -> {
          playbackErrorDetail = nullableStringAdapter.fromJson(reader)
        }
        24 -> {
          cdnRequestedTrail = nullableListOfStringAdapter.fromJson(reader)
        }
        25 -> {
          cdnFailedTrail = nullableListOfStringAdapter.fromJson(reader)
        }
        26 -> {
          cdnFallbackCount = nullableIntAdapter.fromJson(reader)
        }
        27 -> {
          isCdnFallback = nullableBooleanAdapter.fromJson(reader)
        }
        28 -> {
          // Required despite sitting among optional properties; {} passes, while null throws here.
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
          monotonicTimestamp = nullableIntAdapter.fromJson(reader)
        }
        32 -> {
          adInsertionType = adInsertionTypeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("adInsertionType", "adInsertionType", reader)
        }
        33 -> {
          // hasSlugs sits between optional ad properties but is required, so its branch throws on
          // null like the other primitive flags.
          hasSlugs = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("hasSlugs", "hasSlugs", reader)
        }
        34 -> {
          subscriptionType = nullableStringAdapter.fromJson(reader)
        }
        35 -> {
          adSessionId = nullableStringAdapter.fromJson(reader)
        }
        36 -> {
          adPodPlacement = nullableAdPodPlacementAdapter.fromJson(reader)
        }
        37 -> {
          adPodData = nullableAdPodDataAdapter.fromJson(reader)
        }
        38 -> {
          adSlotData = nullableAdSlotDataAdapter.fromJson(reader)
        }
        39 -> {
          adPlayheadPosition = nullableIntAdapter.fromJson(reader)
        }
        40 -> {
          // The player name and version share stringAdapter with streamUrl and are required; an
          // empty string passes because only null is checked.
          videoPlayerName = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("videoPlayerName", "videoPlayerName", reader)
        }
        41 -> {
          videoPlayerVersion = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
        }
        42 -> {
          localMedia = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("localMedia", "localMedia", reader)
        }
        43 -> {
          cdnVendor = nullableStringAdapter.fromJson(reader)
        }
        44 -> {
          cdnWithOrigin = nullableStringAdapter.fromJson(reader)
        }
        45 -> {
          mediaSegmentType = nullableMediaSegmentTypeAdapter.fromJson(reader)
        }
        46 -> {
          serverRequest = nullableServerRequestAdapter.fromJson(reader)
        }
        47 -> {
          interactionId = nullableStringAdapter.fromJson(reader)
        }
        48 -> {
          // Required flag; unlike isCdnFallback it has no nullable form.
          mediaFetchSucceeded = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
        }
        49 -> {
          maxAttainedBitrate = nullableIntAdapter.fromJson(reader)
        }
        50 -> {
          skipType = nullableSkipTypeAdapter.fromJson(reader)
        }
        51 -> {
          programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
        }
        52 -> {
          preloaded = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("preloaded", "preloaded", reader)
        }
        53 -> {
          playbackIntent = playbackIntentAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("playbackIntent", "playbackIntent", reader)
        }
      }
    }
    // Consumes the closing brace before construction, so a missing-property error is raised only
    // after the whole object has been read.
    reader.endObject()
    // The Elvis checks run in argument order, so when several required keys are absent only the
    // first in this order is reported; for example, JSON lacking both productType and cdnName
    // fails naming productType. Optional properties pass through as null whether absent or
    // explicitly null.
    return PlaybackEventData(
        playbackActivity = playbackActivity ?: throw Util.missingProperty("playbackActivity", "playbackActivity",
            reader),
        productType = productType ?: throw Util.missingProperty("productType", "productType", reader),
        streamUrl = streamUrl ?: throw Util.missingProperty("streamUrl", "streamUrl", reader),
        playbackSessionId = playbackSessionId ?: throw Util.missingProperty("playbackSessionId", "playbackSessionId",
            reader),
        playheadPosition = playheadPosition ?: throw Util.missingProperty("playheadPosition", "playheadPosition",
            reader),
        videoBitrate = videoBitrate ?: throw Util.missingProperty("videoBitrate", "videoBitrate", reader),
        videoAverageBitrate = videoAverageBitrate ?: throw Util.missingProperty("videoAverageBitrate",
            "videoAverageBitrate", reader),
        audioBitrate = audioBitrate ?: throw Util.missingProperty("audioBitrate", "audioBitrate", reader),
        maxAllowedVideoBitrate = maxAllowedVideoBitrate
            ?: throw Util.missingProperty("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader),
        segmentPosition = segmentPosition,
        cdnName = cdnName ?: throw Util.missingProperty("cdnName", "cdnName", reader),
        periodType = periodType ?: throw Util.missingProperty("periodType", "periodType", reader),
        presentationType = presentationType ?: throw Util.missingProperty("presentationType", "presentationType",
            reader),
        networkType = networkType ?: throw Util.missingProperty("networkType", "networkType", reader),
        liveLatencyAmount = liveLatencyAmount,
        cause = cause,
        bufferType = bufferType,
        duration = duration,
        playerSeekDirection = playerSeekDirection,
        seekDistance = seekDistance,
        seekDirection = seekDirection,
        seekSize = seekSize,
        playbackError = playbackError,
        playbackErrorDetail = playbackErrorDetail,
        cdnRequestedTrail = cdnRequestedTrail,
        cdnFailedTrail = cdnFailedTrail,
        cdnFallbackCount = cdnFallbackCount,
        isCdnFallback = isCdnFallback,
        contentKeys = contentKeys ?: throw Util.missingProperty("contentKeys", "contentKeys", reader),
        clientGroupIds = clientGroupIds,
        serverGroupIds = serverGroupIds,
        monotonicTimestamp = monotonicTimestamp,
        adInsertionType = adInsertionType ?: throw Util.missingProperty("adInsertionType", "adInsertionType",
            reader),
        hasSlugs = hasSlugs ?: throw Util.missingProperty("hasSlugs", "hasSlugs", reader),
        subscriptionType = subscriptionType,
        adSessionId = adSessionId,
        adPodPlacement = adPodPlacement,
        adPodData = adPodData,
        adSlotData = adSlotData,
        adPlayheadPosition = adPlayheadPosition,
        videoPlayerName = videoPlayerName ?: throw Util.missingProperty("videoPlayerName", "videoPlayerName",
            reader),
        videoPlayerVersion = videoPlayerVersion ?: throw Util.missingProperty("videoPlayerVersion",
            "videoPlayerVersion", reader),
        localMedia = localMedia ?: throw Util.missingProperty("localMedia", "localMedia", reader),
        cdnVendor = cdnVendor,
        cdnWithOrigin = cdnWithOrigin,
        mediaSegmentType = mediaSegmentType,
        serverRequest = serverRequest,
        interactionId = interactionId,
        mediaFetchSucceeded = mediaFetchSucceeded ?: throw Util.missingProperty("mediaFetchSucceeded",
            "mediaFetchSucceeded", reader),
        maxAttainedBitrate = maxAttainedBitrate,
        skipType = skipType,
        programBoundaryInfoBlock = programBoundaryInfoBlock,
        preloaded = preloaded ?: throw Util.missingProperty("preloaded", "preloaded", reader),
        playbackIntent = playbackIntent ?: throw Util.missingProperty("playbackIntent", "playbackIntent", reader)
        )
  }

  /**
   * Writes value_ as one JSON object; a null value_ is refused here, and callers that must write
   * null should wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: PlaybackEventData?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, every time, no matter which
    // optional properties are set.
    writer.beginObject()
    writer.name("playbackActivity")
    playbackActivityAdapter.toJson(writer, value_.playbackActivity)
    writer.name("productType")
    productTypeAdapter.toJson(writer, value_.productType)
    writer.name("streamUrl")
    stringAdapter.toJson(writer, value_.streamUrl)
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
    // Optional properties are handed to their nullable delegates as they are; a Moshi writer with
    // serializeNulls off, its default, drops a null value together with its pending name, so the
    // key disappears from the output.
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
    writer.name("cause")
    nullableStringAdapter.toJson(writer, value_.cause)
    writer.name("bufferType")
    nullableBufferTypeAdapter.toJson(writer, value_.bufferType)
    writer.name("duration")
    nullableLongAdapter.toJson(writer, value_.duration)
    writer.name("playerSeekDirection")
    nullablePlayerSeekDirectionAdapter.toJson(writer, value_.playerSeekDirection)
    writer.name("seekDistance")
    nullableLongAdapter.toJson(writer, value_.seekDistance)
    writer.name("seekDirection")
    nullableSeekDirectionAdapter.toJson(writer, value_.seekDirection)
    writer.name("seekSize")
    nullableLongAdapter.toJson(writer, value_.seekSize)
    writer.name("playbackError")
    nullableQoePlaybackErrorAdapter.toJson(writer, value_.playbackError)
    writer.name("playbackErrorDetail")
    nullableStringAdapter.toJson(writer, value_.playbackErrorDetail)
    writer.name("cdnRequestedTrail")
    nullableListOfStringAdapter.toJson(writer, value_.cdnRequestedTrail)
    writer.name("cdnFailedTrail")
    nullableListOfStringAdapter.toJson(writer, value_.cdnFailedTrail)
    writer.name("cdnFallbackCount")
    nullableIntAdapter.toJson(writer, value_.cdnFallbackCount)
    writer.name("isCdnFallback")
    nullableBooleanAdapter.toJson(writer, value_.isCdnFallback)
    writer.name("contentKeys")
    // contentKeys is always written, even when empty, so the output satisfies fromJson's
    // requirement for this key.
    mapOfStringStringAdapter.toJson(writer, value_.contentKeys)
    writer.name("clientGroupIds")
    nullableStringAdapter.toJson(writer, value_.clientGroupIds)
    writer.name("serverGroupIds")
    nullableStringAdapter.toJson(writer, value_.serverGroupIds)
    writer.name("monotonicTimestamp")
    nullableIntAdapter.toJson(writer, value_.monotonicTimestamp)
    writer.name("adInsertionType")
    adInsertionTypeAdapter.toJson(writer, value_.adInsertionType)
    writer.name("hasSlugs")
    // Required flags always appear with true or false, matching fromJson, which rejects them when
    // missing.
    booleanAdapter.toJson(writer, value_.hasSlugs)
    writer.name("subscriptionType")
    nullableStringAdapter.toJson(writer, value_.subscriptionType)
    writer.name("adSessionId")
    nullableStringAdapter.toJson(writer, value_.adSessionId)
    writer.name("adPodPlacement")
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
    writer.name("cdnVendor")
    nullableStringAdapter.toJson(writer, value_.cdnVendor)
    writer.name("cdnWithOrigin")
    nullableStringAdapter.toJson(writer, value_.cdnWithOrigin)
    writer.name("mediaSegmentType")
    nullableMediaSegmentTypeAdapter.toJson(writer, value_.mediaSegmentType)
    writer.name("serverRequest")
    nullableServerRequestAdapter.toJson(writer, value_.serverRequest)
    writer.name("interactionId")
    nullableStringAdapter.toJson(writer, value_.interactionId)
    writer.name("mediaFetchSucceeded")
    booleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
    writer.name("maxAttainedBitrate")
    nullableIntAdapter.toJson(writer, value_.maxAttainedBitrate)
    writer.name("skipType")
    nullableSkipTypeAdapter.toJson(writer, value_.skipType)
    writer.name("programBoundaryInfoBlock")
    nullableStringAdapter.toJson(writer, value_.programBoundaryInfoBlock)
    writer.name("preloaded")
    booleanAdapter.toJson(writer, value_.preloaded)
    writer.name("playbackIntent")
    playbackIntentAdapter.toJson(writer, value_.playbackIntent)
    // Closes the object; because every required property is written above, output from toJson can
    // be read back by fromJson without a missing-property error.
    writer.endObject()
  }
}
