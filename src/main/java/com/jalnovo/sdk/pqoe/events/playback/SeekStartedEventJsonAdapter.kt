/*
 * Converts a SeekStartedEvent to and from a JSON object with Moshi. The constructor fetches one
 * delegate adapter per property type from the given Moshi instance, and both directions share
 * them. fromJson matches each incoming key against the precomputed options table and dispatches on
 * the returned index. It collects values into local variables and builds the event only after the
 * whole object has been read. toJson writes every property back under the same names, in the same
 * order as the table, so the branch indexes in fromJson and the positions in options must stay in
 * step.
 */
package com.jalnovo.sdk.pqoe.events.playback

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
import com.jalnovo.sdk.pqoe.models.SeekDirection
import com.jalnovo.sdk.pqoe.models.SkipType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Every delegate adapter is resolved here, at construction, so if Moshi cannot produce an adapter
 * for one of the model types, creating this adapter fails before any JSON is read. Each instance
 * holds only these immutable adapters and the options table, so one instance can be reused for
 * every event.
 */
public class SeekStartedEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SeekStartedEvent>() {
  /**
   * The position of each name is the index that selectName returns and that fromJson branches on;
   * for example "cpVideoIndex" is at position 4 and is handled by branch 4. There are 54 names,
   * numbered 0 to 53. Inserting a name shifts every later index, so the when branches must be
   * renumbered with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock",
      "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys",
      "experiments", "interactionId", "monotonicTimestamp", "networkType", "pageViewId", "partner",
      "playbackSessionId", "productType", "programBoundaryInfoBlock", "playbackIntent", "qoe",
      "subscriptionId", "videoPlayerName", "videoPlayerVersion", "viewingEnvironment",
      "adInsertionType", "adPlayheadPosition", "adPodData", "adPodPlacement", "adSessionId",
      "adSlotData", "audioBitrate", "cdnName", "clientGroupIds", "hasSlugs", "liveLatencyAmount",
      "localMedia", "maxAllowedVideoBitrate", "maxAttainedBitrate", "mediaFetchSucceeded",
      "mediaTitle", "periodType", "playbackActivity", "playheadPosition", "presentationType",
      "streamUrl", "serverGroupIds", "segmentPosition", "subscriptionType", "videoAverageBitrate",
      "videoBitrate", "preloaded", "cause", "playerSeekDirection", "seekDirection", "seekDistance",
      "seekSize", "skipType")

  /**
   * This one adapter serves every optional string property. The trailing argument is only the
   * first property that uses it and is used to label lookup errors; it does not limit the adapter
   * to that property.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "actionInfoBlock")

  /**
   * This adapter is built from a parameterized Map of String to String type; a JSON null for the
   * whole map is rejected by the caller in fromJson, not by this adapter.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      String::class.java), emptySet(), "contentKeys")

  /**
   * This lookup has the same Java type as nullableStringAdapter. Required strings differ only in
   * that fromJson checks the result with a throw and toJson is given a non-null value.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cpSessionId")

  /**
   * Int::class.java is the primitive int type, so the adapter Moshi returns does not accept JSON
   * null. nullableIntAdapter uses the boxed type so that null can pass through.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "cpVideoIndex")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "experimentKeys")

  private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java),
      emptySet(), "experiments")

  /**
   * Int::class.javaObjectType is the boxed Integer type, whose Moshi adapter reads and writes JSON
   * null. This lets optional Int properties keep null instead of failing.
   */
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
   * The values are typed Any, so Moshi's generic object adapter reads any nested JSON into maps,
   * lists, strings, doubles, booleans or null. The whole map may also be null.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Any::class.java), emptySet(), "qoe")

  private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> =
      moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

  /**
   * AdPodData, AdPodPlacement and AdSlotData are fetched with the same lookup a required property
   * would use. Only the declared nullable type lets these three properties stay absent or null.
   */
  private val nullableAdPodDataAdapter: JsonAdapter<AdPodData?> = moshi.adapter(AdPodData::class.java,
      emptySet(), "adPodData")

  private val nullableAdPodPlacementAdapter: JsonAdapter<AdPodPlacement?> =
      moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

  private val nullableAdSlotDataAdapter: JsonAdapter<AdSlotData?> = moshi.adapter(AdSlotData::class.java,
      emptySet(), "adSlotData")

  /**
   * The primitive long lookup does not accept JSON null, and it is shared by every required Long
   * property, including bitrates, playheadPosition and seekDistance.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "audioBitrate")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasSlugs")

  /**
   * This boxed Long adapter serves the optional liveLatencyAmount, segmentPosition and seekSize,
   * so a JSON null there becomes a null property.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "liveLatencyAmount")

  private val periodTypeAdapter: JsonAdapter<PeriodType> = moshi.adapter(PeriodType::class.java,
      emptySet(), "periodType")

  private val playbackActivityAdapter: JsonAdapter<PlaybackActivity> =
      moshi.adapter(PlaybackActivity::class.java, emptySet(), "playbackActivity")

  private val presentationTypeAdapter: JsonAdapter<PresentationType> =
      moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")

  private val playbackSeekCauseAdapter: JsonAdapter<PlaybackSeekCause> =
      moshi.adapter(PlaybackSeekCause::class.java, emptySet(), "cause")

  private val playerSeekDirectionAdapter: JsonAdapter<PlayerSeekDirection> =
      moshi.adapter(PlayerSeekDirection::class.java, emptySet(), "playerSeekDirection")

  /**
   * seekDirection is optional, while playerSeekDirection just above is required. The two use
   * separate enum types and separate adapters.
   */
  private val nullableSeekDirectionAdapter: JsonAdapter<SeekDirection?> =
      moshi.adapter(SeekDirection::class.java, emptySet(), "seekDirection")

  private val nullableSkipTypeAdapter: JsonAdapter<SkipType?> = moshi.adapter(SkipType::class.java,
      emptySet(), "skipType")

  /**
   * The capacity of 38 matches the result exactly: "GeneratedJsonAdapter(" is 21 characters,
   * "SeekStartedEvent" is 16 and ")" is 1.
   */
  public override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("SeekStartedEvent").append(')')
  }

  /**
   * Every local below starts as null, meaning "not seen yet", even for required properties. A
   * required property fails in one of two ways: an explicit JSON null throws unexpectedNull as
   * soon as it is read, and an absent key throws missingProperty when the event is built. If a key
   * appears twice, the later value overwrites the earlier one. For an optional property, an absent
   * key and an explicit null both end up as null.
   */
  public override fun fromJson(reader: JsonReader): SeekStartedEvent {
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
    var cause: PlaybackSeekCause? = null
    var playerSeekDirection: PlayerSeekDirection? = null
    var seekDirection: SeekDirection? = null
    var seekDistance: Long? = null
    var seekSize: Long? = null
    var skipType: SkipType? = null
    // If the next token is not an object, beginObject throws, so a top-level array, string or null
    // never reaches the loop.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName compares the next key against the encoded names in options and returns its
      // position, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue together step over the key and its whole value, including any
          // nested object or array. The loop then continues, so extra fields from a sender are
          // ignored unless the reader has been told to fail on unknown names.
          reader.skipValue()
        }
        // For an optional string, a JSON null is stored as null and the key then counts as seen.
        0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
        1 -> activitySessionId = nullableStringAdapter.fromJson(reader)
        // For a required property, a JSON null throws here with the property name and the reader's
        // current path, before the rest of the object is read.
        2 -> contentKeys = mapOfStringStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contentKeys", "contentKeys", reader)
        3 -> cpSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpSessionId",
            "cpSessionId", reader)
        // Because intAdapter is the primitive adapter, a null, a fractional value or a number
        // beyond the Int range is rejected by the adapter itself, before the throw on this line
        // can run.
        4 -> cpVideoIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpVideoIndex",
            "cpVideoIndex", reader)
        5 -> experimentKeys = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("experimentKeys", "experimentKeys", reader)
        6 -> experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("experiments", "experiments", reader)
        7 -> interactionId = nullableStringAdapter.fromJson(reader)
        // monotonicTimestamp is read through the boxed Int adapter, so a null is kept. A number
        // beyond the Int range still fails to read.
        8 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
        9 -> networkType = networkTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("networkType",
            "networkType", reader)
        10 -> pageViewId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageViewId",
            "pageViewId", reader)
        11 -> partner = partnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partner",
            "partner", reader)
        12 -> playbackSessionId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
        13 -> productType = productTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productType",
            "productType", reader)
        14 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
        15 -> playbackIntent = playbackIntentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("playbackIntent", "playbackIntent", reader)
        // qoe keeps nested content in the generic form, so a JSON number inside it, such as 5,
        // comes back as the Double 5.0.
        16 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
        17 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
        18 -> videoPlayerName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("videoPlayerName", "videoPlayerName", reader)
        19 -> videoPlayerVersion = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
        20 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
        21 -> adInsertionType = adInsertionTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("adInsertionType", "adInsertionType", reader)
        // adPlayheadPosition is read as a nullable Int, while playheadPosition at index 39 is read
        // as a Long. For example, a value of 3000000000 is accepted at index 39 but cannot be read
        // here.
        22 -> adPlayheadPosition = nullableIntAdapter.fromJson(reader)
        // The three ad pod and ad slot properties delegate to their own model adapters and keep
        // null. An absent key also leaves them null, because they have no missingProperty check
        // when the event is built.
        23 -> adPodData = nullableAdPodDataAdapter.fromJson(reader)
        24 -> adPodPlacement = nullableAdPodPlacementAdapter.fromJson(reader)
        25 -> adSessionId = nullableStringAdapter.fromJson(reader)
        26 -> adSlotData = nullableAdSlotDataAdapter.fromJson(reader)
        27 -> audioBitrate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audioBitrate",
            "audioBitrate", reader)
        28 -> cdnName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdnName",
            "cdnName", reader)
        29 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
        30 -> hasSlugs = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasSlugs",
            "hasSlugs", reader)
        31 -> liveLatencyAmount = nullableLongAdapter.fromJson(reader)
        32 -> localMedia = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localMedia",
            "localMedia", reader)
        33 -> maxAllowedVideoBitrate = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader)
        // maxAttainedBitrate is read through the Int adapter, unlike the other bitrates, which are
        // read as Long, so its range is narrower.
        34 -> maxAttainedBitrate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxAttainedBitrate",
            "maxAttainedBitrate", reader)
        35 -> mediaFetchSucceeded = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
        36 -> mediaTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaTitle",
            "mediaTitle", reader)
        37 -> periodType = periodTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("periodType",
            "periodType", reader)
        38 -> playbackActivity = playbackActivityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("playbackActivity", "playbackActivity", reader)
        39 -> playheadPosition = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("playheadPosition", "playheadPosition", reader)
        40 -> presentationType = presentationTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("presentationType", "presentationType", reader)
        41 -> streamUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streamUrl",
            "streamUrl", reader)
        42 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
        43 -> segmentPosition = nullableLongAdapter.fromJson(reader)
        44 -> subscriptionType = nullableStringAdapter.fromJson(reader)
        45 -> videoAverageBitrate = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("videoAverageBitrate", "videoAverageBitrate", reader)
        46 -> videoBitrate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoBitrate",
            "videoBitrate", reader)
        47 -> preloaded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preloaded",
            "preloaded", reader)
        48 -> cause = playbackSeekCauseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cause",
            "cause", reader)
        49 -> playerSeekDirection = playerSeekDirectionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("playerSeekDirection", "playerSeekDirection", reader)
        // A null seekDirection is kept, but seekDistance, read next, is required, so a seek event
        // must carry a distance even when it has no direction.
        50 -> seekDirection = nullableSeekDirectionAdapter.fromJson(reader)
        51 -> seekDistance = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seekDistance",
            "seekDistance", reader)
        // seekSize and skipType are the last two optional properties. When they are absent, the
        // loop ends with them still null.
        52 -> seekSize = nullableLongAdapter.fromJson(reader)
        53 -> skipType = nullableSkipTypeAdapter.fromJson(reader)
      }
    }
    // endObject consumes the closing brace. A later failure in building the event therefore
    // reports the reader's path after the whole object has been read.
    reader.endObject()
    // Every constructor argument is passed explicitly, so no default value of SeekStartedEvent is
    // used; an absent optional key always becomes null. The arguments are evaluated in order, so
    // when several required properties are missing, only the first one in this list, such as
    // contentKeys before cpSessionId, is named in the exception.
    return SeekStartedEvent(
      actionInfoBlock = actionInfoBlock,
      activitySessionId = activitySessionId,
      contentKeys = contentKeys ?: throw Util.missingProperty("contentKeys", "contentKeys", reader),
      cpSessionId = cpSessionId ?: throw Util.missingProperty("cpSessionId", "cpSessionId", reader),
      cpVideoIndex = cpVideoIndex ?: throw Util.missingProperty("cpVideoIndex", "cpVideoIndex",
          reader),
      experimentKeys = experimentKeys ?: throw Util.missingProperty("experimentKeys",
          "experimentKeys", reader),
      experiments = experiments ?: throw Util.missingProperty("experiments", "experiments", reader),
      interactionId = interactionId,
      monotonicTimestamp = monotonicTimestamp,
      networkType = networkType ?: throw Util.missingProperty("networkType", "networkType", reader),
      pageViewId = pageViewId ?: throw Util.missingProperty("pageViewId", "pageViewId", reader),
      partner = partner ?: throw Util.missingProperty("partner", "partner", reader),
      playbackSessionId = playbackSessionId ?: throw Util.missingProperty("playbackSessionId",
          "playbackSessionId", reader),
      productType = productType ?: throw Util.missingProperty("productType", "productType", reader),
      programBoundaryInfoBlock = programBoundaryInfoBlock,
      playbackIntent = playbackIntent ?: throw Util.missingProperty("playbackIntent",
          "playbackIntent", reader),
      qoe = qoe,
      subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId",
          "subscriptionId", reader),
      videoPlayerName = videoPlayerName ?: throw Util.missingProperty("videoPlayerName",
          "videoPlayerName", reader),
      videoPlayerVersion = videoPlayerVersion ?: throw Util.missingProperty("videoPlayerVersion",
          "videoPlayerVersion", reader),
      viewingEnvironment = viewingEnvironment,
      adInsertionType = adInsertionType ?: throw Util.missingProperty("adInsertionType",
          "adInsertionType", reader),
      adPlayheadPosition = adPlayheadPosition,
      adPodData = adPodData,
      adPodPlacement = adPodPlacement,
      adSessionId = adSessionId,
      adSlotData = adSlotData,
      audioBitrate = audioBitrate ?: throw Util.missingProperty("audioBitrate", "audioBitrate",
          reader),
      cdnName = cdnName ?: throw Util.missingProperty("cdnName", "cdnName", reader),
      clientGroupIds = clientGroupIds,
      hasSlugs = hasSlugs ?: throw Util.missingProperty("hasSlugs", "hasSlugs", reader),
      liveLatencyAmount = liveLatencyAmount,
      localMedia = localMedia ?: throw Util.missingProperty("localMedia", "localMedia", reader),
      maxAllowedVideoBitrate = maxAllowedVideoBitrate ?: throw
          Util.missingProperty("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader),
      maxAttainedBitrate = maxAttainedBitrate ?: throw Util.missingProperty("maxAttainedBitrate",
          "maxAttainedBitrate", reader),
      mediaFetchSucceeded = mediaFetchSucceeded ?: throw
          Util.missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader),
      mediaTitle = mediaTitle ?: throw Util.missingProperty("mediaTitle", "mediaTitle", reader),
      periodType = periodType ?: throw Util.missingProperty("periodType", "periodType", reader),
      playbackActivity = playbackActivity ?: throw Util.missingProperty("playbackActivity",
          "playbackActivity", reader),
      playheadPosition = playheadPosition ?: throw Util.missingProperty("playheadPosition",
          "playheadPosition", reader),
      presentationType = presentationType ?: throw Util.missingProperty("presentationType",
          "presentationType", reader),
      streamUrl = streamUrl ?: throw Util.missingProperty("streamUrl", "streamUrl", reader),
      serverGroupIds = serverGroupIds,
      segmentPosition = segmentPosition,
      subscriptionType = subscriptionType,
      videoAverageBitrate = videoAverageBitrate ?: throw
          Util.missingProperty("videoAverageBitrate", "videoAverageBitrate", reader),
      videoBitrate = videoBitrate ?: throw Util.missingProperty("videoBitrate", "videoBitrate",
          reader),
      preloaded = preloaded ?: throw Util.missingProperty("preloaded", "preloaded", reader),
      cause = cause ?: throw Util.missingProperty("cause", "cause", reader),
      playerSeekDirection = playerSeekDirection ?: throw
          Util.missingProperty("playerSeekDirection", "playerSeekDirection", reader),
      seekDirection = seekDirection,
      seekDistance = seekDistance ?: throw Util.missingProperty("seekDistance", "seekDistance",
          reader),
      seekSize = seekSize,
      skipType = skipType
    )
  }

  /**
   * This adapter does not accept null itself. A caller that may hold a null event has to wrap the
   * adapter with nullSafe(), which writes a JSON null instead of reaching this check.
   */
  public override fun toJson(writer: JsonWriter, value_: SeekStartedEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name call below must come directly before its value; the writer pairs them and rejects
    // a name written without a following value.
    writer.beginObject()
    writer.name("actionInfoBlock")
    // Optional properties are always passed to their adapter, even when null. Whether the name and
    // a JSON null then appear in the output depends on the writer's serializeNulls setting; by
    // default both are dropped.
    nullableStringAdapter.toJson(writer, value_.actionInfoBlock)
    writer.name("activitySessionId")
    nullableStringAdapter.toJson(writer, value_.activitySessionId)
    writer.name("contentKeys")
    // A required value is written without a null check, since the property types in
    // SeekStartedEvent are what guarantee a value is present.
    mapOfStringStringAdapter.toJson(writer, value_.contentKeys)
    writer.name("cpSessionId")
    stringAdapter.toJson(writer, value_.cpSessionId)
    writer.name("cpVideoIndex")
    // cpVideoIndex is written through the primitive Int adapter; maxAttainedBitrate is written the
    // same way further down.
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
    // qoe values are written by their runtime type through the generic object adapter, so a map
    // read by fromJson round-trips, apart from whole numbers that were read as Double.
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
    // The ad pod, placement, session and slot properties may each be null independently; nothing
    // here requires them to be present together.
    nullableAdPodDataAdapter.toJson(writer, value_.adPodData)
    writer.name("adPodPlacement")
    nullableAdPodPlacementAdapter.toJson(writer, value_.adPodPlacement)
    writer.name("adSessionId")
    nullableStringAdapter.toJson(writer, value_.adSessionId)
    writer.name("adSlotData")
    nullableAdSlotDataAdapter.toJson(writer, value_.adSlotData)
    writer.name("audioBitrate")
    // Every Long property goes through longAdapter or nullableLongAdapter, so the full 64-bit
    // value is written as a JSON number.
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
    writer.name("cause")
    // The seek properties are written in the same order as their option indexes 48 to 53, so the
    // output matches the layout fromJson expects.
    playbackSeekCauseAdapter.toJson(writer, value_.cause)
    writer.name("playerSeekDirection")
    playerSeekDirectionAdapter.toJson(writer, value_.playerSeekDirection)
    writer.name("seekDirection")
    nullableSeekDirectionAdapter.toJson(writer, value_.seekDirection)
    writer.name("seekDistance")
    longAdapter.toJson(writer, value_.seekDistance)
    writer.name("seekSize")
    nullableLongAdapter.toJson(writer, value_.seekSize)
    writer.name("skipType")
    nullableSkipTypeAdapter.toJson(writer, value_.skipType)
    // endObject closes the object opened above. Leaving it out would leave the writer inside an
    // open object.
    writer.endObject()
  }
}
