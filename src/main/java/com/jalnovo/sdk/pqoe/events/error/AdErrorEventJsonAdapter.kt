/*
 * Converts AdErrorEvent objects to and from JSON objects with Moshi, using one JSON key per
 * constructor property. The constructor resolves one delegate adapter per property type from the
 * supplied Moshi instance, and both fromJson and toJson pass each property through those shared
 * delegates. Reading stores every known key in a local variable and skips keys it does not know.
 * Only after the closing brace does it check that each required property appeared, and then it
 * builds the event. Writing emits all 45 keys in the same order as the options table, so output
 * read back by fromJson hits each branch once.
 */
package com.jalnovo.sdk.pqoe.events.error

import com.fentatia.paywall.redemption.Strings
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.ErrorLevel
import com.jalnovo.sdk.pqoe.models.ErrorReason
import com.jalnovo.sdk.pqoe.models.ErrorSource
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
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
 * Delegates are resolved once here and reused on every call, so a property type Moshi has no
 * adapter for fails when this adapter is built rather than on the first read. JSON keys are the
 * property names unchanged, and the adapter keeps no per-call state between reads or writes.
 */
public class AdErrorEventJsonAdapter(moshi: Moshi) : JsonAdapter<AdErrorEvent>() {
  /**
   * Position in this list is the index selectName returns, and the when branches in fromJson key
   * off those indices. Inserting, removing or reordering a name therefore shifts every branch
   * after it; moving "errorId" to the front would send its value into the actionInfoBlock branch.
   * The list also mirrors the key order toJson writes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock", "adInsertionType",
      "applicationContext", "clientGroupIds", "dictionaryVersion", "errorId", "errorLevel",
      "errorMessage", "errorName", "hasSlugs", "isFatal", "localMedia", "maxAttainedBitrate",
      "mediaFetchSucceeded", "mediaTitle", "presentationType", "serverGroupIds", "source",
      "subscriptionType", "underlyingSdkError", "activitySessionId", "contentKeys", "cpSessionId",
      "cpVideoIndex", "experimentKeys", "experiments", "interactionId", "monotonicTimestamp",
      "networkType", "pageViewId", "partner", "playbackSessionId", "productType",
      "programBoundaryInfoBlock", "qoe", "subscriptionId", "videoPlayerName", "videoPlayerVersion",
      "viewingEnvironment", "playbackIntent", "preloaded", "adPodData", "adPodPlacement",
      "adSessionId", "adSlotData")

  /**
   * Serves every optional string property, such as actionInfoBlock, clientGroupIds, errorMessage
   * and viewingEnvironment, so a JSON null is kept as null. The last argument to moshi.adapter
   * only labels the lookup; it does not tie the delegate to that one key.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "actionInfoBlock")

  /**
   * Model-typed delegates like this one come from whatever Moshi has registered for the class.
   * fromJson treats every one of them as required except the ErrorReason delegate.
   */
  private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> =
      moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

  private val applicationContextAdapter: JsonAdapter<ApplicationContext> =
      moshi.adapter(ApplicationContext::class.java, emptySet(), "applicationContext")

  /**
   * Uses the same String lookup as nullableStringAdapter but is typed non-null. A JSON null can
   * still come back from it, which is why every read through it is followed by an explicit null
   * check. It is shared by errorId, mediaTitle, cpSessionId, pageViewId, playbackSessionId,
   * subscriptionId, videoPlayerName, videoPlayerVersion and adSessionId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "errorId")

  private val errorLevelAdapter: JsonAdapter<ErrorLevel> = moshi.adapter(ErrorLevel::class.java,
      emptySet(), "errorLevel")

  private val qoePlaybackErrorAdapter: JsonAdapter<QoePlaybackError> =
      moshi.adapter(QoePlaybackError::class.java, emptySet(), "errorName")

  /**
   * Primitive boolean lookup shared by hasSlugs, isFatal, localMedia, mediaFetchSucceeded and
   * preloaded, all of which fromJson requires.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasSlugs")

  /**
   * Primitive int lookup shared by the two required integers, maxAttainedBitrate and cpVideoIndex.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "maxAttainedBitrate")

  private val presentationTypeAdapter: JsonAdapter<PresentationType> =
      moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")

  private val errorSourceAdapter: JsonAdapter<ErrorSource> = moshi.adapter(ErrorSource::class.java,
      emptySet(), "source")

  /**
   * underlyingSdkError is the only model-typed property stored without a null check, so it may be
   * absent or null in a decoded event.
   */
  private val nullableErrorReasonAdapter: JsonAdapter<ErrorReason?> =
      moshi.adapter(ErrorReason::class.java, emptySet(), "underlyingSdkError")

  /**
   * Only null is rejected for contentKeys, so an empty object {} decodes to an empty map and
   * passes the required check.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
      "contentKeys")

  /**
   * An empty array [] for experimentKeys yields an empty list and still counts as present. Only a
   * missing key or an explicit null fails.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "experimentKeys")

  private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java), emptySet(),
      "experiments")

  /**
   * Requests the boxed Int class instead of the primitive one used by intAdapter and is typed
   * nullable. monotonicTimestamp can therefore be stored without a check and passed on as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "monotonicTimestamp")

  private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java,
      emptySet(), "networkType")

  private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(),
      "partner")

  private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java,
      emptySet(), "productType")

  /**
   * qoe values are typed Any, so Moshi's general object adapter decodes them: nested objects
   * become maps, arrays become lists and numbers become Double. For example, {"qoe":{"stalls":2}}
   * yields a map holding 2.0 rather than 2.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(),
      "qoe")

  private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
      moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

  private val adPodDataAdapter: JsonAdapter<AdPodData> = moshi.adapter(AdPodData::class.java, emptySet(),
      "adPodData")

  private val adPodPlacementAdapter: JsonAdapter<AdPodPlacement> =
      moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

  private val adSlotDataAdapter: JsonAdapter<AdSlotData> = moshi.adapter(AdSlotData::class.java,
      emptySet(), "adSlotData")

  /**
   * The description is built through Strings.buildString rather than returned as a literal, so its
   * exact text depends on that helper.
   */
  override fun toString(): String = Strings.buildString(34, "GeneratedJsonAdapter(AdErrorEvent)")

  /**
   * Reads exactly one JSON object and leaves the reader just past its closing brace. Each key has
   * one of three outcomes: unknown keys are discarded, optional keys accept null, and required
   * keys fail at once on an explicit null. A repeated key overwrites the earlier value, so
   * {"errorId":"a","errorId":"b"} yields "b".
   */
  override fun fromJson(reader: JsonReader): AdErrorEvent {
    // Every local starts as null, even for required properties, so that after the loop a null
    // means the key never appeared. The missing-property checks below rely on this.
    var actionInfoBlock: String? = null
    var adInsertionType: AdInsertionType? = null
    var applicationContext: ApplicationContext? = null
    var clientGroupIds: String? = null
    var dictionaryVersion: String? = null
    var errorId: String? = null
    var errorLevel: ErrorLevel? = null
    var errorMessage: String? = null
    var errorName: QoePlaybackError? = null
    var hasSlugs: Boolean? = null
    var isFatal: Boolean? = null
    var localMedia: Boolean? = null
    var maxAttainedBitrate: Int? = null
    var mediaFetchSucceeded: Boolean? = null
    var mediaTitle: String? = null
    var presentationType: PresentationType? = null
    var serverGroupIds: String? = null
    var source: ErrorSource? = null
    var subscriptionType: String? = null
    var underlyingSdkError: ErrorReason? = null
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
    var preloaded: Boolean? = null
    var adPodData: AdPodData? = null
    var adPodPlacement: AdPodPlacement? = null
    var adSessionId: String? = null
    var adSlotData: AdSlotData? = null
    // Throws if the next token is anything but the start of an object, so a bare array or null at
    // this position is rejected before any key is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // Compares the next name against options and returns its index, or -1 when the name is not
      // in the table.
      when (reader.selectName(options)) {
        -1 -> {
          // selectName leaves an unmatched name unread, so skipName consumes it first and
          // skipValue then discards the whole value, nested objects and arrays included. Without
          // both calls the reader would fall out of step with the following keys.
          reader.skipName()
          reader.skipValue()
        }
        // For optional strings, a JSON null and an absent key both leave the local null, and the
        // two cases cannot be told apart afterwards.
        0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
        // For a required property, a present key holding JSON null fails here, mid-object, through
        // Util.unexpectedNull, whose exception names the property and the reader's current path. A
        // missing key is caught only after the loop.
        1 -> {
          adInsertionType = adInsertionTypeAdapter.fromJson(reader)
          if (adInsertionType == null) {
            throw Util.unexpectedNull("adInsertionType", "adInsertionType", reader)
          }
        }
        2 -> {
          applicationContext = applicationContextAdapter.fromJson(reader)
          if (applicationContext == null) {
            throw Util.unexpectedNull("applicationContext", "applicationContext", reader)
          }
        }
        3 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
        4 -> dictionaryVersion = nullableStringAdapter.fromJson(reader)
        5 -> {
          // The check matters here because stringAdapter comes from the same lookup as the
          // nullable one, so an explicit "errorId": null reaches this line as null.
          errorId = stringAdapter.fromJson(reader)
          if (errorId == null) {
            throw Util.unexpectedNull("errorId", "errorId", reader)
          }
        }
        6 -> {
          errorLevel = errorLevelAdapter.fromJson(reader)
          if (errorLevel == null) {
            throw Util.unexpectedNull("errorLevel", "errorLevel", reader)
          }
        }
        7 -> errorMessage = nullableStringAdapter.fromJson(reader)
        8 -> {
          errorName = qoePlaybackErrorAdapter.fromJson(reader)
          if (errorName == null) {
            throw Util.unexpectedNull("errorName", "errorName", reader)
          }
        }
        9 -> {
          hasSlugs = booleanAdapter.fromJson(reader)
          if (hasSlugs == null) {
            throw Util.unexpectedNull("hasSlugs", "hasSlugs", reader)
          }
        }
        10 -> {
          isFatal = booleanAdapter.fromJson(reader)
          if (isFatal == null) {
            throw Util.unexpectedNull("isFatal", "isFatal", reader)
          }
        }
        11 -> {
          localMedia = booleanAdapter.fromJson(reader)
          if (localMedia == null) {
            throw Util.unexpectedNull("localMedia", "localMedia", reader)
          }
        }
        12 -> {
          // An explicit null fails at this point, so any value stored here is already a non-null
          // Int.
          maxAttainedBitrate = intAdapter.fromJson(reader)
          if (maxAttainedBitrate == null) {
            throw Util.unexpectedNull("maxAttainedBitrate", "maxAttainedBitrate", reader)
          }
        }
        13 -> {
          mediaFetchSucceeded = booleanAdapter.fromJson(reader)
          if (mediaFetchSucceeded == null) {
            throw Util.unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
          }
        }
        14 -> {
          mediaTitle = stringAdapter.fromJson(reader)
          if (mediaTitle == null) {
            throw Util.unexpectedNull("mediaTitle", "mediaTitle", reader)
          }
        }
        15 -> {
          presentationType = presentationTypeAdapter.fromJson(reader)
          if (presentationType == null) {
            throw Util.unexpectedNull("presentationType", "presentationType", reader)
          }
        }
        16 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
        17 -> {
          source = errorSourceAdapter.fromJson(reader)
          if (source == null) {
            throw Util.unexpectedNull("source", "source", reader)
          }
        }
        18 -> subscriptionType = nullableStringAdapter.fromJson(reader)
        19 -> underlyingSdkError = nullableErrorReasonAdapter.fromJson(reader)
        20 -> activitySessionId = nullableStringAdapter.fromJson(reader)
        21 -> {
          contentKeys = mapOfStringStringAdapter.fromJson(reader)
          if (contentKeys == null) {
            throw Util.unexpectedNull("contentKeys", "contentKeys", reader)
          }
        }
        22 -> {
          cpSessionId = stringAdapter.fromJson(reader)
          if (cpSessionId == null) {
            throw Util.unexpectedNull("cpSessionId", "cpSessionId", reader)
          }
        }
        23 -> {
          cpVideoIndex = intAdapter.fromJson(reader)
          if (cpVideoIndex == null) {
            throw Util.unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
          }
        }
        24 -> {
          experimentKeys = listOfStringAdapter.fromJson(reader)
          if (experimentKeys == null) {
            throw Util.unexpectedNull("experimentKeys", "experimentKeys", reader)
          }
        }
        25 -> {
          experiments = listOfExperimentsDetailsAdapter.fromJson(reader)
          if (experiments == null) {
            throw Util.unexpectedNull("experiments", "experiments", reader)
          }
        }
        26 -> interactionId = nullableStringAdapter.fromJson(reader)
        // Stored without a check, so a null timestamp is accepted and passed through to the event
        // unchanged.
        27 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
        28 -> {
          networkType = networkTypeAdapter.fromJson(reader)
          if (networkType == null) {
            throw Util.unexpectedNull("networkType", "networkType", reader)
          }
        }
        29 -> {
          pageViewId = stringAdapter.fromJson(reader)
          if (pageViewId == null) {
            throw Util.unexpectedNull("pageViewId", "pageViewId", reader)
          }
        }
        30 -> {
          partner = partnerAdapter.fromJson(reader)
          if (partner == null) {
            throw Util.unexpectedNull("partner", "partner", reader)
          }
        }
        31 -> {
          playbackSessionId = stringAdapter.fromJson(reader)
          if (playbackSessionId == null) {
            throw Util.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
          }
        }
        32 -> {
          productType = productTypeAdapter.fromJson(reader)
          if (productType == null) {
            throw Util.unexpectedNull("productType", "productType", reader)
          }
        }
        33 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
        // Stored without a check, so an absent key and an explicit null both give a null map.
        34 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
        35 -> {
          subscriptionId = stringAdapter.fromJson(reader)
          if (subscriptionId == null) {
            throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
          }
        }
        36 -> {
          videoPlayerName = stringAdapter.fromJson(reader)
          if (videoPlayerName == null) {
            throw Util.unexpectedNull("videoPlayerName", "videoPlayerName", reader)
          }
        }
        37 -> {
          videoPlayerVersion = stringAdapter.fromJson(reader)
          if (videoPlayerVersion == null) {
            throw Util.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
          }
        }
        38 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
        39 -> {
          playbackIntent = playbackIntentAdapter.fromJson(reader)
          if (playbackIntent == null) {
            throw Util.unexpectedNull("playbackIntent", "playbackIntent", reader)
          }
        }
        40 -> {
          preloaded = booleanAdapter.fromJson(reader)
          if (preloaded == null) {
            throw Util.unexpectedNull("preloaded", "preloaded", reader)
          }
        }
        41 -> {
          adPodData = adPodDataAdapter.fromJson(reader)
          if (adPodData == null) {
            throw Util.unexpectedNull("adPodData", "adPodData", reader)
          }
        }
        42 -> {
          adPodPlacement = adPodPlacementAdapter.fromJson(reader)
          if (adPodPlacement == null) {
            throw Util.unexpectedNull("adPodPlacement", "adPodPlacement", reader)
          }
        }
        43 -> {
          adSessionId = stringAdapter.fromJson(reader)
          if (adSessionId == null) {
            throw Util.unexpectedNull("adSessionId", "adSessionId", reader)
          }
        }
        44 -> {
          // Index 44 is the last entry in options. A new key must be appended there and given
          // branch 45, or its value falls into the -1 branch and is skipped.
          adSlotData = adSlotDataAdapter.fromJson(reader)
          if (adSlotData == null) {
            throw Util.unexpectedNull("adSlotData", "adSlotData", reader)
          }
        }
      }
    }
    // Consumes the closing brace before any required check runs, so a missing-property error is
    // raised only after the whole object has been read.
    reader.endObject()
    // Required properties are checked in this fixed order and the first absent one is reported. An
    // object lacking both errorId and adSlotData fails naming errorId. Each check that passes also
    // smart-casts its local to non-null for the constructor call below.
    if (adInsertionType == null) {
      throw Util.missingProperty("adInsertionType", "adInsertionType", reader)
    }
    if (applicationContext == null) {
      throw Util.missingProperty("applicationContext", "applicationContext", reader)
    }
    if (errorId == null) {
      throw Util.missingProperty("errorId", "errorId", reader)
    }
    if (errorLevel == null) {
      throw Util.missingProperty("errorLevel", "errorLevel", reader)
    }
    if (errorName == null) {
      throw Util.missingProperty("errorName", "errorName", reader)
    }
    if (hasSlugs == null) {
      throw Util.missingProperty("hasSlugs", "hasSlugs", reader)
    }
    if (isFatal == null) {
      throw Util.missingProperty("isFatal", "isFatal", reader)
    }
    if (localMedia == null) {
      throw Util.missingProperty("localMedia", "localMedia", reader)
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
    if (presentationType == null) {
      throw Util.missingProperty("presentationType", "presentationType", reader)
    }
    if (source == null) {
      throw Util.missingProperty("source", "source", reader)
    }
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
    if (subscriptionId == null) {
      throw Util.missingProperty("subscriptionId", "subscriptionId", reader)
    }
    if (videoPlayerName == null) {
      throw Util.missingProperty("videoPlayerName", "videoPlayerName", reader)
    }
    if (videoPlayerVersion == null) {
      throw Util.missingProperty("videoPlayerVersion", "videoPlayerVersion", reader)
    }
    if (playbackIntent == null) {
      throw Util.missingProperty("playbackIntent", "playbackIntent", reader)
    }
    if (preloaded == null) {
      throw Util.missingProperty("preloaded", "preloaded", reader)
    }
    if (adPodData == null) {
      throw Util.missingProperty("adPodData", "adPodData", reader)
    }
    if (adPodPlacement == null) {
      throw Util.missingProperty("adPodPlacement", "adPodPlacement", reader)
    }
    if (adSessionId == null) {
      throw Util.missingProperty("adSessionId", "adSessionId", reader)
    }
    if (adSlotData == null) {
      throw Util.missingProperty("adSlotData", "adSlotData", reader)
    }
    // Every required local has passed a check above and is non-null here. Optional ones go in as
    // read, which is null when the key was absent.
    return AdErrorEvent(
        actionInfoBlock = actionInfoBlock,
        adInsertionType = adInsertionType,
        applicationContext = applicationContext,
        clientGroupIds = clientGroupIds,
        dictionaryVersion = dictionaryVersion,
        errorId = errorId,
        errorLevel = errorLevel,
        errorMessage = errorMessage,
        errorName = errorName,
        hasSlugs = hasSlugs,
        isFatal = isFatal,
        localMedia = localMedia,
        maxAttainedBitrate = maxAttainedBitrate,
        mediaFetchSucceeded = mediaFetchSucceeded,
        mediaTitle = mediaTitle,
        presentationType = presentationType,
        serverGroupIds = serverGroupIds,
        source = source,
        subscriptionType = subscriptionType,
        underlyingSdkError = underlyingSdkError,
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
        preloaded = preloaded,
        adPodData = adPodData,
        adPodPlacement = adPodPlacement,
        adSessionId = adSessionId,
        adSlotData = adSlotData
    )
  }

  /**
   * Writes value_ as one object whose keys follow the options order, passing each property through
   * the same delegate used when reading.
   */
  override fun toJson(writer: JsonWriter, value_: AdErrorEvent?) {
    // A null event is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written, optional ones included. When an optional value is null, whether the
    // key appears depends on the writer's serializeNulls setting, because Moshi's JsonWriter drops
    // a pending name followed by null unless that flag is on.
    writer.name("actionInfoBlock")
    nullableStringAdapter.toJson(writer, value_.actionInfoBlock)
    writer.name("adInsertionType")
    adInsertionTypeAdapter.toJson(writer, value_.adInsertionType)
    writer.name("applicationContext")
    applicationContextAdapter.toJson(writer, value_.applicationContext)
    writer.name("clientGroupIds")
    nullableStringAdapter.toJson(writer, value_.clientGroupIds)
    writer.name("dictionaryVersion")
    nullableStringAdapter.toJson(writer, value_.dictionaryVersion)
    writer.name("errorId")
    stringAdapter.toJson(writer, value_.errorId)
    writer.name("errorLevel")
    errorLevelAdapter.toJson(writer, value_.errorLevel)
    writer.name("errorMessage")
    nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.name("errorName")
    qoePlaybackErrorAdapter.toJson(writer, value_.errorName)
    writer.name("hasSlugs")
    booleanAdapter.toJson(writer, value_.hasSlugs)
    writer.name("isFatal")
    booleanAdapter.toJson(writer, value_.isFatal)
    writer.name("localMedia")
    booleanAdapter.toJson(writer, value_.localMedia)
    writer.name("maxAttainedBitrate")
    intAdapter.toJson(writer, value_.maxAttainedBitrate)
    writer.name("mediaFetchSucceeded")
    booleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
    writer.name("mediaTitle")
    stringAdapter.toJson(writer, value_.mediaTitle)
    writer.name("presentationType")
    presentationTypeAdapter.toJson(writer, value_.presentationType)
    writer.name("serverGroupIds")
    nullableStringAdapter.toJson(writer, value_.serverGroupIds)
    writer.name("source")
    errorSourceAdapter.toJson(writer, value_.source)
    writer.name("subscriptionType")
    nullableStringAdapter.toJson(writer, value_.subscriptionType)
    writer.name("underlyingSdkError")
    nullableErrorReasonAdapter.toJson(writer, value_.underlyingSdkError)
    writer.name("activitySessionId")
    nullableStringAdapter.toJson(writer, value_.activitySessionId)
    writer.name("contentKeys")
    // contentKeys is written as a nested JSON object whose entries follow the map's iteration
    // order.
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
    // The Any-typed delegate picks a writer for each map value from its runtime class, so every
    // value in qoe must be a type Moshi can write.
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
    writer.name("preloaded")
    booleanAdapter.toJson(writer, value_.preloaded)
    writer.name("adPodData")
    adPodDataAdapter.toJson(writer, value_.adPodData)
    writer.name("adPodPlacement")
    adPodPlacementAdapter.toJson(writer, value_.adPodPlacement)
    writer.name("adSessionId")
    stringAdapter.toJson(writer, value_.adSessionId)
    writer.name("adSlotData")
    adSlotDataAdapter.toJson(writer, value_.adSlotData)
    // Closes the object opened by beginObject above. If a delegate throws partway through, the
    // writer is left with an unclosed object.
    writer.endObject()
  }
}
