/*
 * Converts AdPlaybackStartedEvent values to and from JSON objects through Moshi, with one JSON
 * name per constructor property. The constructor asks the given Moshi instance for one delegate
 * adapter per distinct property type and keeps them in fields. fromJson and toJson then send each
 * property through the matching delegate. Reading matches incoming names against a fixed table of
 * 33 names and collects values in locals. It builds the event only after the whole object is
 * consumed, so absent required properties are detected at the end. Writing emits all 33 names in
 * the same order as that table.
 */
package com.jalnovo.sdk.pqoe.events.adPlayback

import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdAudioData
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.AdSubtitleData
import com.jalnovo.sdk.pqoe.models.AdVideoData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * After construction the only state is the delegate adapter fields, which are never reassigned.
 * The Moshi passed in must be able to supply an adapter for every model type imported here, or
 * construction throws at the first lookup it cannot resolve.
 */
class AdPlaybackStartedEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdPlaybackStartedEvent>() {
  /**
   * Each name's position is the index selectName returns in fromJson, so index 0 is
   * actionInfoBlock and index 32 is adVideoData. Inserting or reordering a name shifts every later
   * branch of the when block, so a new property must be appended here and handled under the next
   * free index there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock", "adActivity",
      "adInsertionType", "adPodPlacement", "adSessionId", "hasSlugs", "mediaFetchSucceeded",
      "subscriptionType", "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex",
      "experimentKeys", "experiments", "interactionId", "monotonicTimestamp", "networkType",
      "pageViewId", "partner", "playbackSessionId", "productType", "programBoundaryInfoBlock", "qoe",
      "subscriptionId", "videoPlayerName", "videoPlayerVersion", "viewingEnvironment",
      "playbackIntent", "adAudioData", "adPodData", "adSlotData", "adSubtitleData", "adVideoData")

  /**
   * Backs five optional strings: actionInfoBlock, activitySessionId, interactionId,
   * programBoundaryInfoBlock and viewingEnvironment. It shares the String type with stringAdapter.
   * The two differ only in how fromJson treats a null result: it keeps a null from this adapter
   * but throws when stringAdapter yields one.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "actionInfoBlock")

  /**
   * The adapters below look up model types. Whether a JSON null is tolerated for a property is
   * decided by fromJson's null checks, not by these fields, except where the nullable Kotlin type
   * is declared.
   */
  private val adActivityAdapter: JsonAdapter<AdActivity> = moshi.adapter<AdActivity>(AdActivity::class.java,
      emptySet(), "adActivity")

  private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> =
      moshi.adapter<AdInsertionType>(AdInsertionType::class.java, emptySet(), "adInsertionType")

  private val adPodPlacementAdapter: JsonAdapter<AdPodPlacement> =
      moshi.adapter<AdPodPlacement>(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

  /**
   * Backs the eight required string properties: adSessionId, subscriptionType, cpSessionId,
   * pageViewId, playbackSessionId, subscriptionId, videoPlayerName and videoPlayerVersion. The
   * trailing name argument labels only the first of them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "adSessionId")

  /**
   * Boolean::class.java is the primitive boolean type. The same adapter reads both hasSlugs and
   * mediaFetchSucceeded.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "hasSlugs")

  /**
   * Types.newParameterizedType passes the full Map<String, String> type rather than a raw Map, so
   * Moshi resolves adapters for both the keys and the values.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "contentKeys")

  /**
   * Asks for the primitive int type and is used only for the required cpVideoIndex.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "cpVideoIndex")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "experimentKeys")

  private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> = moshi.adapter<List<ExperimentsDetails>>(Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java), emptySet(), "experiments")

  /**
   * Int::class.javaObjectType is the boxed java.lang.Integer. For that type Moshi returns an
   * adapter that maps a JSON null to null, which monotonicTimestamp needs because it is optional.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "monotonicTimestamp")

  private val networkTypeAdapter: JsonAdapter<NetworkType> =
      moshi.adapter<NetworkType>(NetworkType::class.java, emptySet(), "networkType")

  private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter<Partner>(Partner::class.java,
      emptySet(), "partner")

  private val productTypeAdapter: JsonAdapter<ProductType> =
      moshi.adapter<ProductType>(ProductType::class.java, emptySet(), "productType")

  /**
   * Values typed as Any let the qoe object hold mixed JSON values. The whole map may also be null
   * or absent.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter<Map<String, Any>?>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "qoe")

  private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
      moshi.adapter<PlaybackIntent>(PlaybackIntent::class.java, emptySet(), "playbackIntent")

  /**
   * The audio, subtitle and video ad data are optional, while pod and slot data below are
   * required.
   */
  private val nullableAdAudioDataAdapter: JsonAdapter<AdAudioData?> =
      moshi.adapter<AdAudioData?>(AdAudioData::class.java, emptySet(), "adAudioData")

  private val adPodDataAdapter: JsonAdapter<AdPodData> = moshi.adapter<AdPodData>(AdPodData::class.java, emptySet(),
      "adPodData")

  private val adSlotDataAdapter: JsonAdapter<AdSlotData> = moshi.adapter<AdSlotData>(AdSlotData::class.java, emptySet(),
      "adSlotData")

  private val nullableAdSubtitleDataAdapter: JsonAdapter<AdSubtitleData?> =
      moshi.adapter<AdSubtitleData?>(AdSubtitleData::class.java, emptySet(), "adSubtitleData")

  private val nullableAdVideoDataAdapter: JsonAdapter<AdVideoData?> =
      moshi.adapter<AdVideoData?>(AdVideoData::class.java, emptySet(), "adVideoData")

  /**
   * The capacity of 44 fits the result exactly: "GeneratedJsonAdapter(" is 21 characters, the type
   * name is 22, and the closing parenthesis is 1.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AdPlaybackStartedEvent").append(')') }

  /**
   * Reads one JSON object into an event. Unknown keys are ignored. An explicit null for a required
   * property fails as soon as it is read, and a required property that never appears fails after
   * the object closes. Nullable properties default to null.
   */
  override fun fromJson(reader: JsonReader): AdPlaybackStartedEvent {
    // Every local starts as null. For required properties, null means the name has not been seen
    // yet. For optional ones, an absent name and an explicit JSON null end up the same.
    var actionInfoBlock: String? = null
    var adActivity: AdActivity? = null
    var adInsertionType: AdInsertionType? = null
    var adPodPlacement: AdPodPlacement? = null
    var adSessionId: String? = null
    var hasSlugs: Boolean? = null
    var mediaFetchSucceeded: Boolean? = null
    var subscriptionType: String? = null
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
    var adAudioData: AdAudioData? = null
    var adPodData: AdPodData? = null
    var adSlotData: AdSlotData? = null
    var adSubtitleData: AdSubtitleData? = null
    var adVideoData: AdVideoData? = null
    // Throws if the next token is not the start of an object, so a JSON array or a bare value is
    // rejected before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // On a match, selectName consumes the name and returns its index in options. On -1 the name
      // is still pending, which is why that branch skips both the name and the value. A repeated
      // key overwrites the earlier local, so the last one wins: "cpVideoIndex":1 followed by
      // "cpVideoIndex":2 yields 2.
      when (reader.selectName(options)) {
        // Nullable properties like this one store whatever the delegate returns, including null,
        // without any check.
        0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
        // For required properties an explicit JSON null is rejected immediately. unexpectedNull
        // builds an exception that names the property and the reader's current path, so
        // "adActivity": null fails here rather than at construction.
        1 -> adActivity = adActivityAdapter.fromJson(reader) ?: throw unexpectedNull("adActivity",
            "adActivity", reader)
        2 -> adInsertionType = adInsertionTypeAdapter.fromJson(reader) ?:
            throw unexpectedNull("adInsertionType", "adInsertionType", reader)
        3 -> adPodPlacement = adPodPlacementAdapter.fromJson(reader) ?:
            throw unexpectedNull("adPodPlacement", "adPodPlacement", reader)
        4 -> adSessionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("adSessionId",
            "adSessionId", reader)
        5 -> hasSlugs = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasSlugs",
            "hasSlugs", reader)
        6 -> mediaFetchSucceeded = booleanAdapter.fromJson(reader) ?:
            throw unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
        7 -> subscriptionType = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("subscriptionType", "subscriptionType", reader)
        8 -> activitySessionId = nullableStringAdapter.fromJson(reader)
        9 -> contentKeys = mapOfStringStringAdapter.fromJson(reader) ?:
            throw unexpectedNull("contentKeys", "contentKeys", reader)
        10 -> cpSessionId = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("cpSessionId", "cpSessionId", reader)
        11 -> cpVideoIndex = intAdapter.fromJson(reader) ?: throw unexpectedNull("cpVideoIndex",
            "cpVideoIndex", reader)
        12 -> experimentKeys = listOfStringAdapter.fromJson(reader) ?:
            throw unexpectedNull("experimentKeys", "experimentKeys", reader)
        13 -> experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?:
            throw unexpectedNull("experiments", "experiments", reader)
        14 -> interactionId = nullableStringAdapter.fromJson(reader)
        // Uses the boxed adapter, so "monotonicTimestamp": null leaves the local null instead of
        // throwing.
        15 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
        16 -> networkType = networkTypeAdapter.fromJson(reader) ?:
            throw unexpectedNull("networkType", "networkType", reader)
        17 -> pageViewId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pageViewId",
            "pageViewId", reader)
        18 -> partner = partnerAdapter.fromJson(reader) ?: throw unexpectedNull("partner",
            "partner", reader)
        19 -> playbackSessionId = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("playbackSessionId", "playbackSessionId", reader)
        20 -> productType = productTypeAdapter.fromJson(reader) ?:
            throw unexpectedNull("productType", "productType", reader)
        21 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
        // A null or absent qoe is accepted and passed to the constructor as null.
        22 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
        23 -> subscriptionId = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("subscriptionId", "subscriptionId", reader)
        24 -> videoPlayerName = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("videoPlayerName", "videoPlayerName", reader)
        25 -> videoPlayerVersion = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
        26 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
        27 -> playbackIntent = playbackIntentAdapter.fromJson(reader) ?:
            throw unexpectedNull("playbackIntent", "playbackIntent", reader)
        28 -> adAudioData = nullableAdAudioDataAdapter.fromJson(reader)
        29 -> adPodData = adPodDataAdapter.fromJson(reader) ?: throw unexpectedNull("adPodData",
            "adPodData", reader)
        30 -> adSlotData = adSlotDataAdapter.fromJson(reader) ?: throw unexpectedNull("adSlotData",
            "adSlotData", reader)
        31 -> adSubtitleData = nullableAdSubtitleDataAdapter.fromJson(reader)
        32 -> adVideoData = nullableAdVideoDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, so the loop
          // resumes at the next name. If the reader has failOnUnknown enabled, skipValue throws
          // instead.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. It must run only after hasNext reports no more names.
    reader.endObject()
    // Any required local still null here means its name never appeared. Arguments are evaluated
    // left to right, so missingProperty reports the first missing one in this order. For example,
    // an object lacking both partner and adSlotData fails on partner. The ten nullable properties
    // are passed through as they are.
    return AdPlaybackStartedEvent(
        actionInfoBlock = actionInfoBlock,
        adActivity = adActivity ?: throw missingProperty("adActivity", "adActivity", reader),
        adInsertionType = adInsertionType ?:
            throw missingProperty("adInsertionType", "adInsertionType", reader),
        adPodPlacement = adPodPlacement ?:
            throw missingProperty("adPodPlacement", "adPodPlacement", reader),
        adSessionId = adSessionId ?: throw missingProperty("adSessionId", "adSessionId", reader),
        hasSlugs = hasSlugs ?: throw missingProperty("hasSlugs", "hasSlugs", reader),
        mediaFetchSucceeded = mediaFetchSucceeded ?:
            throw missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader),
        subscriptionType = subscriptionType ?:
            throw missingProperty("subscriptionType", "subscriptionType", reader),
        activitySessionId = activitySessionId,
        contentKeys = contentKeys ?:
            throw missingProperty("contentKeys", "contentKeys", reader),
        cpSessionId = cpSessionId ?: throw missingProperty("cpSessionId", "cpSessionId", reader),
        cpVideoIndex = cpVideoIndex ?:
            throw missingProperty("cpVideoIndex", "cpVideoIndex", reader),
        experimentKeys = experimentKeys ?:
            throw missingProperty("experimentKeys", "experimentKeys", reader),
        experiments = experiments ?:
            throw missingProperty("experiments", "experiments", reader),
        interactionId = interactionId,
        monotonicTimestamp = monotonicTimestamp,
        networkType = networkType ?: throw missingProperty("networkType", "networkType", reader),
        pageViewId = pageViewId ?: throw missingProperty("pageViewId", "pageViewId", reader),
        partner = partner ?: throw missingProperty("partner", "partner", reader),
        playbackSessionId = playbackSessionId ?:
            throw missingProperty("playbackSessionId", "playbackSessionId", reader),
        productType = productType ?:
            throw missingProperty("productType", "productType", reader),
        programBoundaryInfoBlock = programBoundaryInfoBlock,
        qoe = qoe,
        subscriptionId = subscriptionId ?:
            throw missingProperty("subscriptionId", "subscriptionId", reader),
        videoPlayerName = videoPlayerName ?:
            throw missingProperty("videoPlayerName", "videoPlayerName", reader),
        videoPlayerVersion = videoPlayerVersion ?:
            throw missingProperty("videoPlayerVersion", "videoPlayerVersion", reader),
        viewingEnvironment = viewingEnvironment,
        playbackIntent = playbackIntent ?:
            throw missingProperty("playbackIntent", "playbackIntent", reader),
        adAudioData = adAudioData,
        adPodData = adPodData ?: throw missingProperty("adPodData", "adPodData", reader),
        adSlotData = adSlotData ?: throw missingProperty("adSlotData", "adSlotData", reader),
        adSubtitleData = adSubtitleData,
        adVideoData = adVideoData
        )
  }

  /**
   * Writes the event as one JSON object. This adapter never writes a JSON null for the event as a
   * whole; a null input throws instead.
   */
  override fun toJson(writer: JsonWriter, value_: AdPlaybackStartedEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The names are written in the same fixed order as the options table, whether or not their
    // values are null. For nullable properties the delegate writes a JSON null. Moshi's writer
    // drops a name whose value is null unless serializeNulls is enabled, so those keys may be
    // missing from the output. Reading such output back yields null for them, which matches what
    // was written.
    writer.beginObject()
    writer.name("actionInfoBlock")
    nullableStringAdapter.toJson(writer, value_.actionInfoBlock)
    writer.name("adActivity")
    adActivityAdapter.toJson(writer, value_.adActivity)
    writer.name("adInsertionType")
    adInsertionTypeAdapter.toJson(writer, value_.adInsertionType)
    writer.name("adPodPlacement")
    adPodPlacementAdapter.toJson(writer, value_.adPodPlacement)
    writer.name("adSessionId")
    stringAdapter.toJson(writer, value_.adSessionId)
    writer.name("hasSlugs")
    booleanAdapter.toJson(writer, value_.hasSlugs)
    writer.name("mediaFetchSucceeded")
    booleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
    writer.name("subscriptionType")
    stringAdapter.toJson(writer, value_.subscriptionType)
    writer.name("activitySessionId")
    nullableStringAdapter.toJson(writer, value_.activitySessionId)
    writer.name("contentKeys")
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
    // The boxed adapter writes a null monotonicTimestamp as a JSON null rather than failing on it.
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
    writer.name("adAudioData")
    nullableAdAudioDataAdapter.toJson(writer, value_.adAudioData)
    writer.name("adPodData")
    adPodDataAdapter.toJson(writer, value_.adPodData)
    writer.name("adSlotData")
    adSlotDataAdapter.toJson(writer, value_.adSlotData)
    writer.name("adSubtitleData")
    nullableAdSubtitleDataAdapter.toJson(writer, value_.adSubtitleData)
    writer.name("adVideoData")
    nullableAdVideoDataAdapter.toJson(writer, value_.adVideoData)
    // Closes the object opened by beginObject. Every name written above has been followed by
    // exactly one value, which the writer requires before the object can be closed.
    writer.endObject()
  }
}
