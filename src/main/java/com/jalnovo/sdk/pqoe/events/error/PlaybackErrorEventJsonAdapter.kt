/*
 * Converts PlaybackErrorEvent objects to and from JSON objects with Moshi, one JSON key per
 * property. The constructor resolves one delegate adapter for each distinct property type from the
 * given Moshi instance, and both directions pass each property's value through the matching
 * delegate. Reading matches each incoming key against a fixed name table by index and keeps the
 * last value seen in a local variable. It builds the event only after the closing brace, so
 * required keys are checked at the end. Writing emits names for all fifty properties in the same
 * order as that table.
 */
package com.jalnovo.sdk.pqoe.events.error

import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.ErrorLevel
import com.jalnovo.sdk.pqoe.models.ErrorReason
import com.jalnovo.sdk.pqoe.models.ErrorSource
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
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
 * All fields are vals set once in the constructor and nothing is mutated afterwards, so one
 * instance can serve repeated fromJson and toJson calls.
 */
class PlaybackErrorEventJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackErrorEvent>() {
  /**
   * Name table for selectName. A key's position here is its branch number in fromJson: "errorId"
   * sits at index 5 and is handled by branch 5. Inserting or reordering a name shifts every later
   * index, so the when branches must be renumbered to match. A key that is not in the table yields
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock",
      "adInsertionType", "applicationContext", "clientGroupIds", "dictionaryVersion", "errorId",
      "errorLevel", "errorMessage", "errorName", "hasSlugs", "isFatal", "localMedia",
      "maxAttainedBitrate", "mediaFetchSucceeded", "mediaTitle", "presentationType",
      "serverGroupIds", "source", "subscriptionType", "underlyingSdkError", "activitySessionId",
      "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys", "experiments",
      "interactionId", "monotonicTimestamp", "networkType", "pageViewId", "partner",
      "playbackSessionId", "productType", "programBoundaryInfoBlock", "qoe", "subscriptionId",
      "videoPlayerName", "videoPlayerVersion", "viewingEnvironment", "playbackIntent", "preloaded",
      "audioBitrate", "cdnName", "liveLatencyAmount", "maxAllowedVideoBitrate", "periodType",
      "playheadPosition", "segmentPosition", "videoAverageBitrate", "videoBitrate")

  /**
   * One nullable String delegate serves every optional text property, including actionInfoBlock,
   * clientGroupIds, errorMessage and viewingEnvironment. The name argument only labels Moshi's
   * error if no adapter can be found for the type. A JSON null passes through as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "actionInfoBlock")

  /**
   * This delegate and each enum or model delegate below backs exactly one required property. How
   * those values look in JSON is decided by the adapter Moshi resolves for the type, not here.
   */
  private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> =
      moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

  private val applicationContextAdapter: JsonAdapter<ApplicationContext> =
      moshi.adapter(ApplicationContext::class.java, emptySet(), "applicationContext")

  /**
   * Non-null String delegate shared by required text properties such as errorId, mediaTitle and
   * cdnName. In fromJson every use is paired with an unexpectedNull check, so an explicit null
   * fails instead of being stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "errorId")

  private val errorLevelAdapter: JsonAdapter<ErrorLevel> =
      moshi.adapter(ErrorLevel::class.java, emptySet(), "errorLevel")

  private val qoePlaybackErrorAdapter: JsonAdapter<QoePlaybackError> =
      moshi.adapter(QoePlaybackError::class.java, emptySet(), "errorName")

  /**
   * Resolved for the primitive boolean type and shared by hasSlugs, isFatal, localMedia,
   * mediaFetchSucceeded and preloaded. The reader demands a real boolean token, so the string
   * "true" is not accepted.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasSlugs")

  /**
   * Int delegate for maxAttainedBitrate and cpVideoIndex. Moshi reads it with nextInt, so
   * 3000000000 (above the Int range) or 1.5 fails to parse. The same 3000000000 would be read
   * without error by the Long delegates used for audioBitrate and the other bitrates.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "maxAttainedBitrate")

  private val presentationTypeAdapter: JsonAdapter<PresentationType> =
      moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")

  private val errorSourceAdapter: JsonAdapter<ErrorSource> =
      moshi.adapter(ErrorSource::class.java, emptySet(), "source")

  /**
   * Nullable delegate for underlyingSdkError, the only ErrorReason property. It may be absent or
   * null.
   */
  private val nullableErrorReasonAdapter: JsonAdapter<ErrorReason?> =
      moshi.adapter(ErrorReason::class.java, emptySet(), "underlyingSdkError")

  /**
   * String-to-String map for contentKeys. The property is required, but an empty object {} is
   * accepted and yields an empty map. Only an absent key or null fails.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
          String::class.java), emptySet(), "contentKeys")

  /**
   * String list for experimentKeys. As with contentKeys, an empty array [] satisfies the
   * requirement.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "experimentKeys")

  /**
   * The experiments list. Each element is read and written by whatever adapter Moshi resolves for
   * ExperimentsDetails.
   */
  private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java),
          emptySet(), "experiments")

  /**
   * Uses the boxed Int type so the delegate can return null for a JSON null. It serves
   * monotonicTimestamp, the only optional Int property.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "monotonicTimestamp")

  private val networkTypeAdapter: JsonAdapter<NetworkType> =
      moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

  private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(),
      "partner")

  private val productTypeAdapter: JsonAdapter<ProductType> =
      moshi.adapter(ProductType::class.java, emptySet(), "productType")

  /**
   * Untyped map for qoe. Moshi decodes the values into standard types: a JSON number such as 5
   * comes back as the Double 5.0, and nested objects come back as maps.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
          emptySet(), "qoe")

  private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
      moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

  /**
   * Primitive long delegate shared by the required properties audioBitrate,
   * maxAllowedVideoBitrate, playheadPosition, videoAverageBitrate and videoBitrate.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "audioBitrate")

  /**
   * Boxed Long for liveLatencyAmount and segmentPosition, which may be absent or null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "liveLatencyAmount")

  private val periodTypeAdapter: JsonAdapter<PeriodType> =
      moshi.adapter(PeriodType::class.java, emptySet(), "periodType")

  /**
   * Fixed description "GeneratedJsonAdapter(PlaybackErrorEvent)" shown when the adapter is
   * printed. The 40 is only the builder's starting capacity, not a limit.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PlaybackErrorEvent").append(')') }

  /**
   * Each local starts as null, meaning "not seen yet". A repeated key overwrites the earlier
   * value, so the last occurrence wins. A required property fails in one of two ways: an explicit
   * null throws unexpectedNull at that key, while an absent key throws missingProperty only after
   * the whole object has been read.
   */
  override fun fromJson(reader: JsonReader): PlaybackErrorEvent {
    // hasSlugs and isFatal are boxed like every other local, so null can mean "not seen yet" even
    // for primitive-typed properties.
    var hasSlugs: Boolean? = null
    var isFatal: Boolean? = null

    var actionInfoBlock: String? = null
    var adInsertionType: AdInsertionType? = null
    var applicationContext: ApplicationContext? = null
    var clientGroupIds: String? = null
    var dictionaryVersion: String? = null
    var errorId: String? = null
    var errorLevel: ErrorLevel? = null
    var errorMessage: String? = null
    var errorName: QoePlaybackError? = null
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
    var audioBitrate: Long? = null
    var cdnName: String? = null
    var liveLatencyAmount: Long? = null
    var maxAllowedVideoBitrate: Long? = null
    var periodType: PeriodType? = null
    var playheadPosition: Long? = null
    var segmentPosition: Long? = null
    var videoAverageBitrate: Long? = null
    var videoBitrate: Long? = null

    // The next token must start an object. An array or a bare value throws before any property is
    // read.
    reader.beginObject()
    // hasNext turns false at the closing brace. For {} it is false at once, and construction then
    // fails on the first required argument, adInsertionType.
    while (reader.hasNext()) {
      // selectName returns the key's index in options. For an unknown key it returns -1 without
      // consuming the name, which is why the -1 branch must skip the name itself.
      when (reader.selectName(options)) {
        0 -> {
          // Optional property: a JSON null and an absent key both leave actionInfoBlock null, so
          // the event cannot tell the two apart.
          actionInfoBlock = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          // Required property: a null from the delegate means the JSON held an explicit null. It
          // is rejected here with a JsonDataException that names the property and the reader's
          // path, without waiting for the final check.
          adInsertionType = adInsertionTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("adInsertionType", "adInsertionType", reader)
        }
        2 -> {
          applicationContext = applicationContextAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("applicationContext", "applicationContext", reader)
        }
        3 -> {
          clientGroupIds = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          dictionaryVersion = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          errorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorId", "errorId",
              reader)
        }
        6 -> {
          errorLevel = errorLevelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorLevel",
              "errorLevel", reader)
        }
        7 -> {
          errorMessage = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          errorName = qoePlaybackErrorAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("errorName", "errorName", reader)
        }
        9 -> {
          hasSlugs = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasSlugs", "hasSlugs",
              reader)
        }
        10 -> {
          isFatal = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFatal", "isFatal",
              reader)
        }
        11 -> {
          localMedia = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("localMedia", "localMedia", reader)
        }
        12 -> {
          // Read with the Int delegate, so values beyond the Int range fail here even though the
          // other bitrates below are Longs.
          maxAttainedBitrate = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("maxAttainedBitrate", "maxAttainedBitrate", reader)
        }
        13 -> {
          mediaFetchSucceeded = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
        }
        14 -> {
          mediaTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaTitle",
              "mediaTitle", reader)
        }
        15 -> {
          presentationType = presentationTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("presentationType", "presentationType", reader)
        }
        16 -> {
          serverGroupIds = nullableStringAdapter.fromJson(reader)
        }
        17 -> {
          source = errorSourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
              "source", reader)
        }
        18 -> {
          subscriptionType = nullableStringAdapter.fromJson(reader)
        }
        19 -> {
          underlyingSdkError = nullableErrorReasonAdapter.fromJson(reader)
        }
        20 -> {
          activitySessionId = nullableStringAdapter.fromJson(reader)
        }
        21 -> {
          // An empty map passes this check; only a null is rejected.
          contentKeys = mapOfStringStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("contentKeys", "contentKeys", reader)
        }
        22 -> {
          cpSessionId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("cpSessionId", "cpSessionId", reader)
        }
        23 -> {
          cpVideoIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpVideoIndex",
              "cpVideoIndex", reader)
        }
        24 -> {
          experimentKeys = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("experimentKeys", "experimentKeys", reader)
        }
        25 -> {
          experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("experiments", "experiments", reader)
        }
        26 -> {
          interactionId = nullableStringAdapter.fromJson(reader)
        }
        27 -> {
          // Boxed Int: a null is stored rather than rejected, and an absent key gives the same
          // result.
          monotonicTimestamp = nullableIntAdapter.fromJson(reader)
        }
        28 -> {
          networkType = networkTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("networkType", "networkType", reader)
        }
        29 -> {
          pageViewId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pageViewId", "pageViewId", reader)
        }
        30 -> {
          partner = partnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partner", "partner",
              reader)
        }
        31 -> {
          playbackSessionId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
        }
        32 -> {
          productType = productTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("productType", "productType", reader)
        }
        33 -> {
          programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
        }
        34 -> {
          // An absent or null qoe stays null; it is not replaced by an empty map.
          qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
        }
        35 -> {
          subscriptionId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
        }
        36 -> {
          videoPlayerName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("videoPlayerName", "videoPlayerName", reader)
        }
        37 -> {
          videoPlayerVersion = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
        }
        38 -> {
          viewingEnvironment = nullableStringAdapter.fromJson(reader)
        }
        39 -> {
          playbackIntent = playbackIntentAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("playbackIntent", "playbackIntent", reader)
        }
        40 -> {
          preloaded = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("preloaded", "preloaded", reader)
        }
        41 -> {
          audioBitrate = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("audioBitrate", "audioBitrate", reader)
        }
        42 -> {
          cdnName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdnName", "cdnName", reader)
        }
        43 -> {
          liveLatencyAmount = nullableLongAdapter.fromJson(reader)
        }
        44 -> {
          maxAllowedVideoBitrate = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader)
        }
        45 -> {
          periodType = periodTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("periodType", "periodType", reader)
        }
        46 -> {
          playheadPosition = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("playheadPosition", "playheadPosition", reader)
        }
        47 -> {
          // segmentPosition is optional, unlike playheadPosition just above, which uses the
          // non-null Long delegate.
          segmentPosition = nullableLongAdapter.fromJson(reader)
        }
        48 -> {
          videoAverageBitrate = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("videoAverageBitrate", "videoAverageBitrate", reader)
        }
        49 -> {
          videoBitrate = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("videoBitrate", "videoBitrate", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has already consumed the unknown key, and skipValue discards its value,
          // including any nested object or array. Unrecognised keys therefore do not fail the read
          // unless the reader's failOnUnknown flag is set, in which case the skip throws.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace. The event is built only after it, so required keys may
    // come in any order, for example videoBitrate first and adInsertionType last.
    reader.endObject()
    // Constructor arguments are evaluated in this order, so when several required keys are missing
    // the error names the first one listed here. Missing both errorId and cdnName reports errorId.
    // Optional properties are passed as read, with null for absent.
    return PlaybackErrorEvent(
        actionInfoBlock = actionInfoBlock,
        adInsertionType = adInsertionType ?:
            throw Util.missingProperty("adInsertionType", "adInsertionType", reader),
        applicationContext = applicationContext ?:
            throw Util.missingProperty("applicationContext", "applicationContext", reader),
        clientGroupIds = clientGroupIds,
        dictionaryVersion = dictionaryVersion,
        errorId = errorId ?: throw Util.missingProperty("errorId", "errorId", reader),
        errorLevel = errorLevel ?: throw Util.missingProperty("errorLevel", "errorLevel", reader),
        errorMessage = errorMessage,
        errorName = errorName ?: throw Util.missingProperty("errorName", "errorName", reader),
        hasSlugs = hasSlugs ?: throw Util.missingProperty("hasSlugs", "hasSlugs", reader),
        isFatal = isFatal ?: throw Util.missingProperty("isFatal", "isFatal", reader),
        localMedia = localMedia ?: throw Util.missingProperty("localMedia", "localMedia", reader),
        maxAttainedBitrate = maxAttainedBitrate ?:
            throw Util.missingProperty("maxAttainedBitrate", "maxAttainedBitrate", reader),
        mediaFetchSucceeded = mediaFetchSucceeded ?:
            throw Util.missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader),
        mediaTitle = mediaTitle ?: throw Util.missingProperty("mediaTitle", "mediaTitle", reader),
        presentationType = presentationType ?:
            throw Util.missingProperty("presentationType", "presentationType", reader),
        serverGroupIds = serverGroupIds,
        source = source ?: throw Util.missingProperty("source", "source", reader),
        subscriptionType = subscriptionType,
        underlyingSdkError = underlyingSdkError,
        activitySessionId = activitySessionId,
        contentKeys = contentKeys ?:
            throw Util.missingProperty("contentKeys", "contentKeys", reader),
        cpSessionId = cpSessionId ?: throw Util.missingProperty("cpSessionId", "cpSessionId", reader),
        cpVideoIndex = cpVideoIndex ?: throw Util.missingProperty("cpVideoIndex", "cpVideoIndex",
            reader),
        experimentKeys = experimentKeys ?:
            throw Util.missingProperty("experimentKeys", "experimentKeys", reader),
        experiments = experiments ?: throw Util.missingProperty("experiments", "experiments", reader),
        interactionId = interactionId,
        monotonicTimestamp = monotonicTimestamp,
        networkType = networkType ?: throw Util.missingProperty("networkType", "networkType", reader),
        pageViewId = pageViewId ?: throw Util.missingProperty("pageViewId", "pageViewId", reader),
        partner = partner ?: throw Util.missingProperty("partner", "partner", reader),
        playbackSessionId = playbackSessionId ?:
            throw Util.missingProperty("playbackSessionId", "playbackSessionId", reader),
        productType = productType ?: throw Util.missingProperty("productType", "productType", reader),
        programBoundaryInfoBlock = programBoundaryInfoBlock,
        qoe = qoe,
        subscriptionId = subscriptionId ?:
            throw Util.missingProperty("subscriptionId", "subscriptionId", reader),
        videoPlayerName = videoPlayerName ?:
            throw Util.missingProperty("videoPlayerName", "videoPlayerName", reader),
        videoPlayerVersion = videoPlayerVersion ?:
            throw Util.missingProperty("videoPlayerVersion", "videoPlayerVersion", reader),
        viewingEnvironment = viewingEnvironment,
        playbackIntent = playbackIntent ?:
            throw Util.missingProperty("playbackIntent", "playbackIntent", reader),
        preloaded = preloaded ?: throw Util.missingProperty("preloaded", "preloaded", reader),
        audioBitrate = audioBitrate ?: throw Util.missingProperty("audioBitrate", "audioBitrate", reader),
        cdnName = cdnName ?: throw Util.missingProperty("cdnName", "cdnName", reader),
        liveLatencyAmount = liveLatencyAmount,
        maxAllowedVideoBitrate = maxAllowedVideoBitrate ?:
            throw Util.missingProperty("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader),
        periodType = periodType ?: throw Util.missingProperty("periodType", "periodType", reader),
        playheadPosition = playheadPosition ?:
            throw Util.missingProperty("playheadPosition", "playheadPosition", reader),
        segmentPosition = segmentPosition,
        videoAverageBitrate = videoAverageBitrate ?:
            throw Util.missingProperty("videoAverageBitrate", "videoAverageBitrate", reader),
        videoBitrate = videoBitrate ?: throw Util.missingProperty("videoBitrate", "videoBitrate", reader)
    )
  }

  /**
   * Writes one JSON object with the same fifty names, in the same order as the options table.
   * Whether null optional values appear in the output depends on the writer's serializeNulls
   * setting: with it off, Moshi drops the pending name together with the null.
   */
  override fun toJson(writer: JsonWriter, value: PlaybackErrorEvent?) {
    // A null event is rejected outright. Callers that must write null use nullSafe(), which writes
    // a JSON null without calling this method.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is written before its delegate runs, because the delegate writes only the value
    // that follows the name.
    writer.name("actionInfoBlock")
    nullableStringAdapter.toJson(writer, value.actionInfoBlock)
    writer.name("adInsertionType")
    adInsertionTypeAdapter.toJson(writer, value.adInsertionType)
    writer.name("applicationContext")
    applicationContextAdapter.toJson(writer, value.applicationContext)
    writer.name("clientGroupIds")
    nullableStringAdapter.toJson(writer, value.clientGroupIds)
    writer.name("dictionaryVersion")
    nullableStringAdapter.toJson(writer, value.dictionaryVersion)
    writer.name("errorId")
    stringAdapter.toJson(writer, value.errorId)
    writer.name("errorLevel")
    errorLevelAdapter.toJson(writer, value.errorLevel)
    writer.name("errorMessage")
    nullableStringAdapter.toJson(writer, value.errorMessage)
    writer.name("errorName")
    qoePlaybackErrorAdapter.toJson(writer, value.errorName)
    writer.name("hasSlugs")
    booleanAdapter.toJson(writer, value.hasSlugs)
    writer.name("isFatal")
    booleanAdapter.toJson(writer, value.isFatal)
    writer.name("localMedia")
    booleanAdapter.toJson(writer, value.localMedia)
    writer.name("maxAttainedBitrate")
    intAdapter.toJson(writer, value.maxAttainedBitrate)
    writer.name("mediaFetchSucceeded")
    booleanAdapter.toJson(writer, value.mediaFetchSucceeded)
    writer.name("mediaTitle")
    stringAdapter.toJson(writer, value.mediaTitle)
    writer.name("presentationType")
    presentationTypeAdapter.toJson(writer, value.presentationType)
    writer.name("serverGroupIds")
    nullableStringAdapter.toJson(writer, value.serverGroupIds)
    writer.name("source")
    errorSourceAdapter.toJson(writer, value.source)
    writer.name("subscriptionType")
    nullableStringAdapter.toJson(writer, value.subscriptionType)
    writer.name("underlyingSdkError")
    // A null underlyingSdkError goes to the nullable delegate, which writes a JSON null or
    // nothing, depending on serializeNulls.
    nullableErrorReasonAdapter.toJson(writer, value.underlyingSdkError)
    writer.name("activitySessionId")
    nullableStringAdapter.toJson(writer, value.activitySessionId)
    writer.name("contentKeys")
    mapOfStringStringAdapter.toJson(writer, value.contentKeys)
    writer.name("cpSessionId")
    stringAdapter.toJson(writer, value.cpSessionId)
    writer.name("cpVideoIndex")
    // cpVideoIndex goes through the Int delegate, matching how fromJson reads it back.
    intAdapter.toJson(writer, value.cpVideoIndex)
    writer.name("experimentKeys")
    listOfStringAdapter.toJson(writer, value.experimentKeys)
    writer.name("experiments")
    listOfExperimentsDetailsAdapter.toJson(writer, value.experiments)
    writer.name("interactionId")
    nullableStringAdapter.toJson(writer, value.interactionId)
    writer.name("monotonicTimestamp")
    nullableIntAdapter.toJson(writer, value.monotonicTimestamp)
    writer.name("networkType")
    networkTypeAdapter.toJson(writer, value.networkType)
    writer.name("pageViewId")
    stringAdapter.toJson(writer, value.pageViewId)
    writer.name("partner")
    partnerAdapter.toJson(writer, value.partner)
    writer.name("playbackSessionId")
    stringAdapter.toJson(writer, value.playbackSessionId)
    writer.name("productType")
    productTypeAdapter.toJson(writer, value.productType)
    writer.name("programBoundaryInfoBlock")
    nullableStringAdapter.toJson(writer, value.programBoundaryInfoBlock)
    writer.name("qoe")
    // qoe values of any type are written by Moshi's Object adapter, which chooses an adapter from
    // each value's runtime class.
    nullableMapOfStringAnyAdapter.toJson(writer, value.qoe)
    writer.name("subscriptionId")
    stringAdapter.toJson(writer, value.subscriptionId)
    writer.name("videoPlayerName")
    stringAdapter.toJson(writer, value.videoPlayerName)
    writer.name("videoPlayerVersion")
    stringAdapter.toJson(writer, value.videoPlayerVersion)
    writer.name("viewingEnvironment")
    nullableStringAdapter.toJson(writer, value.viewingEnvironment)
    writer.name("playbackIntent")
    playbackIntentAdapter.toJson(writer, value.playbackIntent)
    writer.name("preloaded")
    booleanAdapter.toJson(writer, value.preloaded)
    writer.name("audioBitrate")
    // The bitrates and positions from here on are Longs and are written as whole JSON numbers,
    // matching the Long delegates fromJson uses for them.
    longAdapter.toJson(writer, value.audioBitrate)
    writer.name("cdnName")
    stringAdapter.toJson(writer, value.cdnName)
    writer.name("liveLatencyAmount")
    nullableLongAdapter.toJson(writer, value.liveLatencyAmount)
    writer.name("maxAllowedVideoBitrate")
    longAdapter.toJson(writer, value.maxAllowedVideoBitrate)
    writer.name("periodType")
    periodTypeAdapter.toJson(writer, value.periodType)
    writer.name("playheadPosition")
    longAdapter.toJson(writer, value.playheadPosition)
    writer.name("segmentPosition")
    // segmentPosition uses the nullable Long delegate, so a null is passed through rather than
    // rejected.
    nullableLongAdapter.toJson(writer, value.segmentPosition)
    writer.name("videoAverageBitrate")
    longAdapter.toJson(writer, value.videoAverageBitrate)
    writer.name("videoBitrate")
    longAdapter.toJson(writer, value.videoBitrate)
    // Closes the object opened by beginObject above, returning the writer to the enclosing nesting
    // level.
    writer.endObject()
  }
}
