/*
 * Converts a RequestedEvent to and from one JSON object using Moshi. The constructor asks the
 * Moshi instance for one delegate adapter per distinct field type, and several fields share each
 * delegate. fromJson matches each incoming name by its index in a fixed options table, passes the
 * value to the matching delegate, and then builds the event. toJson writes every property in a
 * fixed order through the same delegates. Required properties are checked twice: an explicit JSON
 * null fails inside the read loop, and an absent name fails when the event is constructed. The
 * adapters are the only state, are created once, and are not changed after construction.
 */
package com.jalnovo.sdk.pqoe.events.startup

import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.StartupActivity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The moshi parameter is used only by the property initializers below to look up delegates, and it
 * is not kept, so every lookup happens once when this adapter is built.
 */
public class RequestedEventJsonAdapter(moshi: Moshi) : JsonAdapter<RequestedEvent>() {
  /**
   * The capacity matches the result exactly: "GeneratedJsonAdapter(" is 21 characters,
   * "RequestedEvent" is 14 and ")" is 1, which gives 36.
   */
  public override fun toString(): String = buildString(36) {
          append("GeneratedJsonAdapter(").append("RequestedEvent").append(')')
        }

  /**
   * The position of each name is the branch number in fromJson, so "localMedia" is 8 and
   * "requestedStartTime" is 39. Inserting or reordering a name shifts every later index and
   * silently routes values into the wrong variables unless the when branches are renumbered to
   * match. Options pre-encodes the names so that selectName can compare them without building a
   * String for every key.
   */
  private val options: Options = Options.of("actionInfoBlock", "cdnName", "cdnVendor",
      "cdnWithOrigin", "clientGroupIds", "cpuPercentage", "freeMemory", "hasSlugs", "localMedia",
      "mediaFetchSucceeded", "mediaTitle", "periodType", "playbackConfigVersions",
      "serverGroupIds", "startupActivity", "videoAverageBitrate", "videoBitrate",
      "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys",
      "experiments", "interactionId", "monotonicTimestamp", "networkType", "pageViewId",
      "partner", "playbackSessionId", "productType", "programBoundaryInfoBlock", "qoe",
      "subscriptionId", "videoPlayerName", "videoPlayerVersion", "viewingEnvironment",
      "playbackIntent", "preloaded", "mediaPreBuffer", "requestedStartTime")

  /**
   * One instance serves every optional String property (actionInfoBlock, cdnName, cdnVendor,
   * cdnWithOrigin, clientGroupIds, serverGroupIds, activitySessionId, interactionId,
   * programBoundaryInfoBlock, viewingEnvironment). The trailing name only labels this lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "actionInfoBlock")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null can be read and written;
   * cpuPercentage, freeMemory and monotonicTimestamp use it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "cpuPercentage")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasSlugs")

  /**
   * Shared by the required flags localMedia, preloaded and mediaPreBuffer; the optional flags
   * hasSlugs and mediaFetchSucceeded go through nullableBooleanAdapter instead.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "localMedia")

  /**
   * Used for the required strings mediaTitle, cpSessionId, pageViewId, playbackSessionId,
   * subscriptionId, videoPlayerName and videoPlayerVersion, whose nulls fromJson rejects.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mediaTitle")

  private val nullablePeriodTypeAdapter: JsonAdapter<PeriodType?> =
      moshi.adapter(PeriodType::class.java, emptySet(), "periodType")

  /**
   * Types.newParameterizedType rebuilds the full generic type at runtime, because List::class
   * alone is erased and would not tell Moshi to read the elements as PlaybackConfigVersion.
   */
  private val listOfPlaybackConfigVersionAdapter: JsonAdapter<List<PlaybackConfigVersion>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlaybackConfigVersion::class.java),
      emptySet(), "playbackConfigVersions")

  private val startupActivityAdapter: JsonAdapter<StartupActivity> =
      moshi.adapter(StartupActivity::class.java, emptySet(), "startupActivity")

  /**
   * Shared by videoAverageBitrate, videoBitrate and requestedStartTime, all of which are required.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "videoAverageBitrate")

  /**
   * Used only for contentKeys, which must be a JSON object whose values are strings.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "contentKeys")

  /**
   * Used only by the required cpVideoIndex; the other Int properties are optional and go through
   * nullableIntAdapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "cpVideoIndex")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "experimentKeys")

  private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java),
      emptySet(), "experiments")

  private val networkTypeAdapter: JsonAdapter<NetworkType> =
      moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

  private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(),
      "partner")

  private val productTypeAdapter: JsonAdapter<ProductType> =
      moshi.adapter(ProductType::class.java, emptySet(), "productType")

  /**
   * Values typed as Any are read by Moshi's generic object handling, so nested objects become
   * maps, arrays become lists, and numbers become Double. For example, {"a":1} comes back with
   * 1.0.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "qoe")

  private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
      moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

  /**
   * Reads one JSON object into a RequestedEvent. Each property starts as null, the loop fills in
   * whatever names appear, and the constructor call at the end rejects any required property that
   * is still null.
   */
  public override fun fromJson(reader: JsonReader): RequestedEvent {
    // A null left in one of these locals after the loop means either that the name never appeared
    // or that it carried an explicit null for an optional property; only required properties treat
    // that as an error.
    var actionInfoBlock: String? = null
    var cdnName: String? = null
    var cdnVendor: String? = null
    var cdnWithOrigin: String? = null
    var clientGroupIds: String? = null
    var cpuPercentage: Int? = null
    var freeMemory: Int? = null
    var hasSlugs: Boolean? = null
    var localMedia: Boolean? = null
    var mediaFetchSucceeded: Boolean? = null
    var mediaTitle: String? = null
    var periodType: PeriodType? = null
    var playbackConfigVersions: List<PlaybackConfigVersion>? = null
    var serverGroupIds: String? = null
    var startupActivity: StartupActivity? = null
    var videoAverageBitrate: Long? = null
    var videoBitrate: Long? = null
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
    var mediaPreBuffer: Boolean? = null
    var requestedStartTime: Long? = null
    // Fails at once if the next token is not an object, before any property is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a known name and consumes it, or returns -1 and leaves the
      // name unread. If a name appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
        1 -> cdnName = nullableStringAdapter.fromJson(reader)
        2 -> cdnVendor = nullableStringAdapter.fromJson(reader)
        3 -> cdnWithOrigin = nullableStringAdapter.fromJson(reader)
        4 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
        5 -> cpuPercentage = nullableIntAdapter.fromJson(reader)
        6 -> freeMemory = nullableIntAdapter.fromJson(reader)
        7 -> hasSlugs = nullableBooleanAdapter.fromJson(reader)
        // A required property given an explicit null fails here, and the error carries the
        // property name and the reader's current path, without waiting for the rest of the object.
        8 -> localMedia = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localMedia",
            "localMedia", reader)

        9 -> mediaFetchSucceeded = nullableBooleanAdapter.fromJson(reader)
        // The same early null check applies to every branch below that uses a non-null delegate
        // followed by ?: throw.
        10 -> mediaTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaTitle",
            "mediaTitle", reader)

        11 -> periodType = nullablePeriodTypeAdapter.fromJson(reader)
        // An empty array is accepted and gives an empty list; only null is rejected.
        12 -> playbackConfigVersions = listOfPlaybackConfigVersionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("playbackConfigVersions", "playbackConfigVersions", reader)

        13 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
        14 -> startupActivity = startupActivityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("startupActivity", "startupActivity", reader)

        15 -> videoAverageBitrate = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("videoAverageBitrate", "videoAverageBitrate", reader)

        16 -> videoBitrate = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("videoBitrate", "videoBitrate", reader)

        17 -> activitySessionId = nullableStringAdapter.fromJson(reader)
        18 -> contentKeys = mapOfStringStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contentKeys", "contentKeys", reader)

        19 -> cpSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpSessionId",
            "cpSessionId", reader)

        20 -> cpVideoIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpVideoIndex",
            "cpVideoIndex", reader)

        21 -> experimentKeys = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("experimentKeys", "experimentKeys", reader)

        22 -> experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("experiments", "experiments", reader)

        23 -> interactionId = nullableStringAdapter.fromJson(reader)
        24 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
        25 -> networkType = networkTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("networkType", "networkType", reader)

        26 -> pageViewId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageViewId",
            "pageViewId", reader)

        27 -> partner = partnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partner",
            "partner", reader)

        28 -> playbackSessionId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("playbackSessionId", "playbackSessionId", reader)

        29 -> productType = productTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("productType", "productType", reader)

        30 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
        // qoe may be null or absent, and either way the event gets null.
        31 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
        32 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("subscriptionId", "subscriptionId", reader)

        33 -> videoPlayerName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("videoPlayerName", "videoPlayerName", reader)

        34 -> videoPlayerVersion = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)

        35 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
        36 -> playbackIntent = playbackIntentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("playbackIntent", "playbackIntent", reader)

        37 -> preloaded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preloaded",
            "preloaded", reader)

        38 -> mediaPreBuffer = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("mediaPreBuffer", "mediaPreBuffer", reader)

        39 -> requestedStartTime = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("requestedStartTime", "requestedStartTime", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so the reader
          // stops at the next name. Both skips are needed because selectName did not consume the
          // name when it returned -1.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is positioned after this object for any enclosing
    // adapter.
    reader.endObject()
    // Absent required names are reported here through missingProperty, in constructor argument
    // order, so the first missing one in that order is the one named in the error. Optional
    // properties pass through as null.
    return RequestedEvent(
        actionInfoBlock = actionInfoBlock,
        cdnName = cdnName,
        cdnVendor = cdnVendor,
        cdnWithOrigin = cdnWithOrigin,
        clientGroupIds = clientGroupIds,
        cpuPercentage = cpuPercentage,
        freeMemory = freeMemory,
        hasSlugs = hasSlugs,
        localMedia = localMedia ?: throw Util.missingProperty("localMedia", "localMedia", reader),
        mediaFetchSucceeded = mediaFetchSucceeded,
        mediaTitle = mediaTitle ?: throw Util.missingProperty("mediaTitle", "mediaTitle", reader),
        periodType = periodType,
        playbackConfigVersions = playbackConfigVersions ?: throw
            Util.missingProperty("playbackConfigVersions", "playbackConfigVersions", reader),
        serverGroupIds = serverGroupIds,
        startupActivity = startupActivity ?: throw Util.missingProperty("startupActivity",
            "startupActivity", reader),
        videoAverageBitrate = videoAverageBitrate ?: throw
            Util.missingProperty("videoAverageBitrate", "videoAverageBitrate", reader),
        videoBitrate = videoBitrate ?: throw Util.missingProperty("videoBitrate", "videoBitrate",
            reader),
        activitySessionId = activitySessionId,
        contentKeys = contentKeys ?: throw Util.missingProperty("contentKeys", "contentKeys",
            reader),
        cpSessionId = cpSessionId ?: throw Util.missingProperty("cpSessionId", "cpSessionId",
            reader),
        cpVideoIndex = cpVideoIndex ?: throw Util.missingProperty("cpVideoIndex", "cpVideoIndex",
            reader),
        experimentKeys = experimentKeys ?: throw Util.missingProperty("experimentKeys",
            "experimentKeys", reader),
        experiments = experiments ?: throw Util.missingProperty("experiments", "experiments",
            reader),
        interactionId = interactionId,
        monotonicTimestamp = monotonicTimestamp,
        networkType = networkType ?: throw Util.missingProperty("networkType", "networkType",
            reader),
        pageViewId = pageViewId ?: throw Util.missingProperty("pageViewId", "pageViewId", reader),
        partner = partner ?: throw Util.missingProperty("partner", "partner", reader),
        playbackSessionId = playbackSessionId ?: throw
            Util.missingProperty("playbackSessionId", "playbackSessionId", reader),
        productType = productType ?: throw Util.missingProperty("productType", "productType",
            reader),
        programBoundaryInfoBlock = programBoundaryInfoBlock,
        qoe = qoe,
        subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId",
            "subscriptionId", reader),
        videoPlayerName = videoPlayerName ?: throw Util.missingProperty("videoPlayerName",
            "videoPlayerName", reader),
        videoPlayerVersion = videoPlayerVersion ?: throw
            Util.missingProperty("videoPlayerVersion", "videoPlayerVersion", reader),
        viewingEnvironment = viewingEnvironment,
        playbackIntent = playbackIntent ?: throw Util.missingProperty("playbackIntent",
            "playbackIntent", reader),
        preloaded = preloaded ?: throw Util.missingProperty("preloaded", "preloaded", reader),
        mediaPreBuffer = mediaPreBuffer ?: throw Util.missingProperty("mediaPreBuffer",
            "mediaPreBuffer", reader),
        requestedStartTime = requestedStartTime ?: throw
            Util.missingProperty("requestedStartTime", "requestedStartTime", reader)
    )
  }

  /**
   * Writes all 40 names every time, in the same order as the options table, including the optional
   * ones whose value is null. Whether those null entries survive in the output depends on the
   * writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: RequestedEvent?) {
    // A null event cannot be written as an object. Callers that need to write null must use
    // nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name call below must be followed by exactly one value write, or the writer rejects the
    // next name.
    writer.beginObject()
    writer.name("actionInfoBlock")
    nullableStringAdapter.toJson(writer, value_.actionInfoBlock)
    writer.name("cdnName")
    nullableStringAdapter.toJson(writer, value_.cdnName)
    writer.name("cdnVendor")
    nullableStringAdapter.toJson(writer, value_.cdnVendor)
    writer.name("cdnWithOrigin")
    nullableStringAdapter.toJson(writer, value_.cdnWithOrigin)
    writer.name("clientGroupIds")
    nullableStringAdapter.toJson(writer, value_.clientGroupIds)
    writer.name("cpuPercentage")
    nullableIntAdapter.toJson(writer, value_.cpuPercentage)
    writer.name("freeMemory")
    nullableIntAdapter.toJson(writer, value_.freeMemory)
    writer.name("hasSlugs")
    nullableBooleanAdapter.toJson(writer, value_.hasSlugs)
    writer.name("localMedia")
    // The required properties are non-null in RequestedEvent, so the non-null delegates always
    // receive a value here.
    booleanAdapter.toJson(writer, value_.localMedia)
    writer.name("mediaFetchSucceeded")
    nullableBooleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
    writer.name("mediaTitle")
    stringAdapter.toJson(writer, value_.mediaTitle)
    writer.name("periodType")
    nullablePeriodTypeAdapter.toJson(writer, value_.periodType)
    writer.name("playbackConfigVersions")
    // Lists are written in their iteration order, and each element goes through the
    // PlaybackConfigVersion adapter that Moshi resolved in the constructor.
    listOfPlaybackConfigVersionAdapter.toJson(writer, value_.playbackConfigVersions)
    writer.name("serverGroupIds")
    nullableStringAdapter.toJson(writer, value_.serverGroupIds)
    writer.name("startupActivity")
    startupActivityAdapter.toJson(writer, value_.startupActivity)
    writer.name("videoAverageBitrate")
    longAdapter.toJson(writer, value_.videoAverageBitrate)
    writer.name("videoBitrate")
    longAdapter.toJson(writer, value_.videoBitrate)
    writer.name("activitySessionId")
    nullableStringAdapter.toJson(writer, value_.activitySessionId)
    writer.name("contentKeys")
    // Map entries are written in the map's own iteration order, so the key order in the output
    // follows the map implementation that the event holds.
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
    // A null qoe produces a JSON null, and a map produces a nested object whose values are written
    // according to their runtime types.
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
    writer.name("mediaPreBuffer")
    booleanAdapter.toJson(writer, value_.mediaPreBuffer)
    writer.name("requestedStartTime")
    // requestedStartTime is the last property, matching index 39 in the options table, so the
    // output can be read back by fromJson.
    longAdapter.toJson(writer, value_.requestedStartTime)
    // Closes the object that beginObject opened; a missing endObject would leave the writer unable
    // to finish the document.
    writer.endObject()
  }
}
