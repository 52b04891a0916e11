/*
 * Converts PlaybackVariantFetchedEvent to and from a flat JSON object with Moshi. It uses one
 * delegate adapter per distinct property type, each fetched from the Moshi instance once in the
 * constructor. fromJson walks the object's keys and matches each against the options name table by
 * index, storing the decoded value in a local. After the object closes it builds the event,
 * throwing for any required property that never appeared. toJson writes all 52 keys in the same
 * order as the options table, and the branch numbers in fromJson, the options order and the toJson
 * order must stay in step.
 */
package com.jalnovo.sdk.pqoe.events.playback

import com.fentatia.paywall.redemption.Strings
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.MediaSegmentType
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackActivity
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Holds no per-call state: every field is a delegate adapter set once in the constructor, so one
 * instance serves repeated fromJson and toJson calls. If Moshi cannot supply an adapter for any
 * listed type, the failure happens here at construction rather than on the first read or write.
 */
public class PlaybackVariantFetchedEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaybackVariantFetchedEvent>() {
  /**
   * selectName returns a key's zero-based position in this list, and fromJson switches on that
   * number. For example "cpVideoIndex" is fifth, so it arrives as 4, and "serverRequest" is last
   * at 51. Inserting or moving a name here shifts every later index, so the when branches must be
   * renumbered to match.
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
      "videoBitrate", "preloaded", "cdnVendor", "cdnWithOrigin", "mediaSegmentType",
      "serverRequest")

  /**
   * Serves every optional string property, not just actionInfoBlock; the trailing name only labels
   * Moshi's lookup error messages. A JSON null comes back as Kotlin null and is stored as-is.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "actionInfoBlock")

  /**
   * Used only for contentKeys; fromJson turns a null result into an error, so the key must carry a
   * JSON object, though an empty one is accepted.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "contentKeys")

  /**
   * Shared by all required string properties, such as cpSessionId, pageViewId, streamUrl, cdnName
   * and cdnVendor. Every call site guards its result with unexpectedNull, so a JSON null for any
   * of them fails the read.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cpSessionId")

  /**
   * Int::class.java is the primitive int, while nullableIntAdapter below asks for the boxed type,
   * and only the boxed lookup in Moshi reads JSON null as null. Used for cpVideoIndex and
   * maxAttainedBitrate.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "cpVideoIndex")

  /**
   * Used only for experimentKeys; an empty JSON array gives an empty list, while null is rejected.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "experimentKeys")

  /**
   * Decoding of each element is left to whatever adapter Moshi holds for ExperimentsDetails; this
   * field only wraps the list.
   */
  private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java),
      emptySet(), "experiments")

  /**
   * Boxed Int lookup, so monotonicTimestamp and adPlayheadPosition may be absent or null. Values
   * are read as int, so a JSON number outside the Int range fails in the reader instead of being
   * truncated.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "monotonicTimestamp")

  /**
   * Each adapter of this kind (network type, partner, product type and so on) serves exactly one
   * property, and fromJson rejects a null result from it.
   */
  private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java,
      emptySet(), "networkType")

  private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(),
      "partner")

  private val productTypeAdapter: JsonAdapter<ProductType> =
      moshi.adapter(ProductType::class.java, emptySet(), "productType")

  private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
      moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

  /**
   * qoe's values are typed Any, so Moshi's generic object adapter decodes them: nested objects
   * become maps, arrays become lists, and numbers become Double. An integer such as 5 therefore
   * reads back as 5.0.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "qoe")

  private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> =
      moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

  /**
   * The three ad object adapters (adPodData, adPodPlacement, adSlotData) are declared nullable,
   * and fromJson stores their results without a null check. Those properties may therefore be
   * missing or null.
   */
  private val nullableAdPodDataAdapter: JsonAdapter<AdPodData?> =
      moshi.adapter(AdPodData::class.java, emptySet(), "adPodData")

  private val nullableAdPodPlacementAdapter: JsonAdapter<AdPodPlacement?> =
      moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

  private val nullableAdSlotDataAdapter: JsonAdapter<AdSlotData?> =
      moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")

  /**
   * Shared by audioBitrate, maxAllowedVideoBitrate, playheadPosition, videoAverageBitrate and
   * videoBitrate, all of them required.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "audioBitrate")

  /**
   * Shared by hasSlugs, localMedia, mediaFetchSucceeded and preloaded. All four are required, so
   * the JSON must carry a literal true or false for each; a string such as "true" is rejected by
   * the reader.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasSlugs")

  /**
   * Boxed Long for liveLatencyAmount and segmentPosition, which together with the two nullable Int
   * properties are the only optional numbers.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "liveLatencyAmount")

  private val periodTypeAdapter: JsonAdapter<PeriodType> = moshi.adapter(PeriodType::class.java,
      emptySet(), "periodType")

  private val playbackActivityAdapter: JsonAdapter<PlaybackActivity> =
      moshi.adapter(PlaybackActivity::class.java, emptySet(), "playbackActivity")

  private val presentationTypeAdapter: JsonAdapter<PresentationType> =
      moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")

  private val mediaSegmentTypeAdapter: JsonAdapter<MediaSegmentType> =
      moshi.adapter(MediaSegmentType::class.java, emptySet(), "mediaSegmentType")

  /**
   * serverRequest is a required nested object; its field layout is decided by Moshi's adapter for
   * ServerRequest, not here.
   */
  private val serverRequestAdapter: JsonAdapter<ServerRequest> =
      moshi.adapter(ServerRequest::class.java, emptySet(), "serverRequest")

  override fun toString(): String = Strings.buildString(49,"GeneratedJsonAdapter(PlaybackVariantFetchedEvent)")

  /**
   * Reads one JSON object into the event in a single pass. Keys may come in any order, and each
   * recognised key overwrites its local, so for a duplicated key the last value wins:
   * "cdnName":"a" followed by "cdnName":"b" yields "b". Required properties are checked twice. An
   * explicit null fails while reading, and an absent key fails after the object closes.
   */
  override fun fromJson(reader: JsonReader): PlaybackVariantFetchedEvent {
    // Every local starts null to mean "not seen". For required properties an explicit null has
    // already thrown inside the loop, so a null that survives to the end can only mean the key was
    // absent.
    var cpVideoIndex: Int? = null
    var actionInfoBlock: String? = null
    var activitySessionId: String? = null
    var contentKeys: Map<String, String>? = null
    var cpSessionId: String? = null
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
    var cdnVendor: String? = null
    var cdnWithOrigin: String? = null
    var mediaSegmentType: MediaSegmentType? = null
    var serverRequest: ServerRequest? = null
    // The input must be a JSON object; beginObject throws if the next token is anything else, such
    // as an array or null.
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the key is not in options. selectName leaves that name unconsumed in
      // that case, which is why the -1 branch skips the name before skipping its value.
      when (reader.selectName(options)) {
        // Optional string keys store whatever the adapter returns, null included, with no check.
        0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
        1 -> activitySessionId = nullableStringAdapter.fromJson(reader)
        // Required keys throw unexpectedNull as soon as their value is JSON null, carrying the
        // reader's path. For example {"contentKeys": null} fails here, before any later key is
        // read.
        2 -> contentKeys = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentKeys",
            "contentKeys", reader)
        3 -> cpSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpSessionId", "cpSessionId",
            reader)
        4 -> cpVideoIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpVideoIndex", "cpVideoIndex",
            reader)
        5 -> experimentKeys = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("experimentKeys", "experimentKeys", reader)
        6 -> experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("experiments", "experiments", reader)
        7 -> interactionId = nullableStringAdapter.fromJson(reader)
        // monotonicTimestamp is optional: JSON null and a missing key both leave it null.
        8 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
        9 -> networkType = networkTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("networkType",
            "networkType", reader)
        10 -> pageViewId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageViewId", "pageViewId",
            reader)
        // partner is required; a null from its adapter throws here, and a missing key throws after
        // the loop.
        11 -> partner = partnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partner", "partner", reader)
        12 -> playbackSessionId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
        13 -> productType = productTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productType",
            "productType", reader)
        14 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
        15 -> playbackIntent = playbackIntentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("playbackIntent", "playbackIntent", reader)
        // qoe is the only optional map, and its null is kept as null.
        16 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
        17 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionId",
            "subscriptionId", reader)
        18 -> videoPlayerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoPlayerName",
            "videoPlayerName", reader)
        19 -> videoPlayerVersion = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
        20 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
        21 -> adInsertionType = adInsertionTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("adInsertionType", "adInsertionType", reader)
        22 -> adPlayheadPosition = nullableIntAdapter.fromJson(reader)
        // Ad-related object keys accept null, unlike the required objects handled by
        // serverRequestAdapter and the list adapters.
        23 -> adPodData = nullableAdPodDataAdapter.fromJson(reader)
        24 -> adPodPlacement = nullableAdPodPlacementAdapter.fromJson(reader)
        25 -> adSessionId = nullableStringAdapter.fromJson(reader)
        26 -> adSlotData = nullableAdSlotDataAdapter.fromJson(reader)
        // Bitrates other than maxAttainedBitrate are read as Long, so values above 2147483647 are
        // accepted here.
        27 -> audioBitrate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audioBitrate", "audioBitrate",
            reader)
        28 -> cdnName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdnName", "cdnName", reader)
        29 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
        30 -> hasSlugs = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasSlugs", "hasSlugs", reader)
        31 -> liveLatencyAmount = nullableLongAdapter.fromJson(reader)
        32 -> localMedia = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localMedia", "localMedia",
            reader)
        33 -> maxAllowedVideoBitrate = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader)
        // maxAttainedBitrate uses the Int adapter, so a value above 2147483647 fails for this key
        // only, although the other bitrates would accept it.
        34 -> maxAttainedBitrate = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("maxAttainedBitrate", "maxAttainedBitrate", reader)
        35 -> mediaFetchSucceeded = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
        36 -> mediaTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaTitle", "mediaTitle",
            reader)
        37 -> periodType = periodTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("periodType", "periodType",
            reader)
        38 -> playbackActivity = playbackActivityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("playbackActivity", "playbackActivity", reader)
        // playheadPosition is required and Long, while adPlayheadPosition above is an optional
        // Int.
        39 -> playheadPosition = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playheadPosition",
            "playheadPosition", reader)
        40 -> presentationType = presentationTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("presentationType", "presentationType", reader)
        41 -> streamUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streamUrl", "streamUrl",
            reader)
        // serverGroupIds and clientGroupIds are plain optional strings; any structure inside them
        // is not parsed here.
        42 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
        43 -> segmentPosition = nullableLongAdapter.fromJson(reader)
        44 -> subscriptionType = nullableStringAdapter.fromJson(reader)
        45 -> videoAverageBitrate = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("videoAverageBitrate", "videoAverageBitrate", reader)
        46 -> videoBitrate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoBitrate", "videoBitrate",
            reader)
        47 -> preloaded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preloaded", "preloaded",
            reader)
        48 -> cdnVendor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdnVendor", "cdnVendor",
            reader)
        49 -> cdnWithOrigin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdnWithOrigin",
            "cdnWithOrigin", reader)
        50 -> mediaSegmentType = mediaSegmentTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("mediaSegmentType", "mediaSegmentType", reader)
        51 -> serverRequest = serverRequestAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("serverRequest", "serverRequest", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so unknown
          // keys do not break decoding. The exception is a reader configured with failOnUnknown,
          // where skipValue throws.
          reader.skipValue()
        }
      }
    }
    // The missing-property checks below run only after the object is fully consumed, so a required
    // key that appears late in the object still counts.
    reader.endObject()
    // Required arguments are checked in argument order, and only the first absent one is reported.
    // For example, input lacking both cpSessionId and mediaTitle fails naming cpSessionId.
    // Optional properties are passed through as null when absent.
    return PlaybackVariantFetchedEvent(
        contentKeys = contentKeys ?: throw Util.missingProperty("contentKeys", "contentKeys", reader),
        cpSessionId = cpSessionId ?: throw Util.missingProperty("cpSessionId", "cpSessionId", reader),
        cpVideoIndex = cpVideoIndex ?: throw Util.missingProperty("cpVideoIndex", "cpVideoIndex", reader),
        experimentKeys = experimentKeys ?: throw Util.missingProperty("experimentKeys", "experimentKeys", reader),
        experiments = experiments ?: throw Util.missingProperty("experiments", "experiments", reader),
        networkType = networkType ?: throw Util.missingProperty("networkType", "networkType", reader),
        pageViewId = pageViewId ?: throw Util.missingProperty("pageViewId", "pageViewId", reader),
        partner = partner ?: throw Util.missingProperty("partner", "partner", reader),
        playbackSessionId = playbackSessionId ?: throw Util.missingProperty("playbackSessionId",
            "playbackSessionId", reader),
        productType = productType ?: throw Util.missingProperty("productType", "productType", reader),
        playbackIntent = playbackIntent ?: throw Util.missingProperty("playbackIntent", "playbackIntent", reader),
        subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId", reader),
        videoPlayerName = videoPlayerName ?: throw Util.missingProperty("videoPlayerName", "videoPlayerName", reader),
        videoPlayerVersion = videoPlayerVersion ?: throw Util.missingProperty("videoPlayerVersion",
            "videoPlayerVersion", reader),
        adInsertionType = adInsertionType ?: throw Util.missingProperty("adInsertionType", "adInsertionType", reader),
        audioBitrate = audioBitrate ?: throw Util.missingProperty("audioBitrate", "audioBitrate", reader),
        cdnName = cdnName ?: throw Util.missingProperty("cdnName", "cdnName", reader),
        hasSlugs = hasSlugs ?: throw Util.missingProperty("hasSlugs", "hasSlugs", reader),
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
        videoAverageBitrate = videoAverageBitrate ?: throw Util.missingProperty("videoAverageBitrate",
            "videoAverageBitrate", reader),
        videoBitrate = videoBitrate ?: throw Util.missingProperty("videoBitrate", "videoBitrate", reader),
        preloaded = preloaded ?: throw Util.missingProperty("preloaded", "preloaded", reader),
        cdnVendor = cdnVendor ?: throw Util.missingProperty("cdnVendor", "cdnVendor", reader),
        cdnWithOrigin = cdnWithOrigin ?: throw Util.missingProperty("cdnWithOrigin", "cdnWithOrigin", reader),
        mediaSegmentType = mediaSegmentType ?: throw Util.missingProperty("mediaSegmentType", "mediaSegmentType",
            reader),
        serverRequest = serverRequest ?: throw Util.missingProperty("serverRequest", "serverRequest", reader),
        actionInfoBlock = actionInfoBlock,
        activitySessionId = activitySessionId,
        interactionId = interactionId,
        monotonicTimestamp = monotonicTimestamp,
        programBoundaryInfoBlock = programBoundaryInfoBlock,
        qoe = qoe,
        viewingEnvironment = viewingEnvironment,
        adPlayheadPosition = adPlayheadPosition,
        adPodData = adPodData,
        adPodPlacement = adPodPlacement,
        adSessionId = adSessionId,
        adSlotData = adSlotData,
        clientGroupIds = clientGroupIds,
        liveLatencyAmount = liveLatencyAmount,
        serverGroupIds = serverGroupIds,
        segmentPosition = segmentPosition,
        subscriptionType = subscriptionType)
  }

  /**
   * Writes all 52 keys in options order whatever their values. Null optional properties go to
   * their nullable adapters, which emit a JSON null. With Moshi's default writer, where
   * serializeNulls is off, that name and null are dropped, so those keys vanish from the output.
   */
  override fun toJson(writer: JsonWriter, value_: PlaybackVariantFetchedEvent?) {
    // Rejecting null keeps this adapter non-null. A caller that must write a null event wraps the
    // adapter with nullSafe(), which writes JSON null itself and never calls in with null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each value must follow its own name call. Writing a value without a name, or two names in a
    // row, leaves the writer in an illegal state and throws.
    writer.beginObject()
    writer.name("actionInfoBlock")
    nullableStringAdapter.toJson(writer, value_.actionInfoBlock)
    writer.name("activitySessionId")
    nullableStringAdapter.toJson(writer, value_.activitySessionId)
    writer.name("contentKeys")
    // contentKeys is written as a nested object of string values, the same shape fromJson accepts.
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
    // qoe values are written by their runtime type, so a map that came from fromJson writes its
    // Double numbers back, as 5.0 rather than 5.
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
    // Written with the Int adapter, matching how fromJson reads it, so the value keeps the same
    // range in both directions.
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
    writer.name("cdnVendor")
    stringAdapter.toJson(writer, value_.cdnVendor)
    writer.name("cdnWithOrigin")
    stringAdapter.toJson(writer, value_.cdnWithOrigin)
    writer.name("mediaSegmentType")
    mediaSegmentTypeAdapter.toJson(writer, value_.mediaSegmentType)
    writer.name("serverRequest")
    // serverRequest is the last key, matching its position 51 in options.
    serverRequestAdapter.toJson(writer, value_.serverRequest)
    // Pairs with beginObject above, and throws if a name was written without its value.
    writer.endObject()
  }
}
