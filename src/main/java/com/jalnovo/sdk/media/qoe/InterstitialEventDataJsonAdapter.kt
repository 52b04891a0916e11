/*
 * Converts InterstitialEventData to and from a JSON object with Moshi. The constructor asks the
 * given Moshi for one delegate adapter per distinct field type, and several fields share a
 * delegate. fromJson reads keys in any order into nullable locals, then builds the object and
 * checks the required fields once the closing brace is consumed. toJson writes all 22 keys in one
 * fixed order through the same delegates. The adapter holds only these delegates and the name
 * table, so one instance can serve many reads and writes.
 */
package com.jalnovo.sdk.media.qoe

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdErrorData
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class InterstitialEventDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InterstitialEventData>() {
  /**
   * The position of each name here is the index that selectName returns, and fromJson's when
   * branches 0 to 21 depend on it. Inserting or reordering a name without renumbering those
   * branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "interstitialType",
      "interstitialActivity",
      "interstitialInsertionType",
      "interstitialPlacement",
      "interstitialId",
      "interstitialPlannedLength",
      "interstitialPlayhead",
      "errorData",
      "contentKeys",
      "interactionId",
      "monotonicTimestamp",
      "networkType",
      "playbackSessionId",
      "productType",
      "cause",
      "mediaFetchSucceeded",
      "videoPlayerName",
      "videoPlayerVersion",
      "hasSlugs",
      "subscriptionType",
      "programBoundaryInfoBlock",
      "playbackIntent"
  )

  private val interstitialTypeAdapter: JsonAdapter<InterstitialType> =
      moshi.adapter(InterstitialType::class.java, emptySet(), "interstitialType")

  private val interstitialActivityAdapter: JsonAdapter<InterstitialActivity> =
      moshi.adapter(InterstitialActivity::class.java, emptySet(), "interstitialActivity")

  private val interstitialInsertionTypeAdapter: JsonAdapter<InterstitialInsertionType> =
      moshi.adapter(InterstitialInsertionType::class.java, emptySet(), "interstitialInsertionType")

  private val interstitialPlacementAdapter: JsonAdapter<InterstitialPlacement> =
      moshi.adapter(InterstitialPlacement::class.java, emptySet(), "interstitialPlacement")

  /**
   * Serves four fields: interstitialId, videoPlayerName, videoPlayerVersion and
   * programBoundaryInfoBlock. Only the first of these is the label in the last argument, which
   * Moshi uses only when it reports a failure to create the adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "interstitialId")

  /**
   * Shared by interstitialPlannedLength, interstitialPlayhead and monotonicTimestamp. Each caller
   * checks the result for null itself.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "interstitialPlannedLength")

  private val nullableAdErrorDataAdapter: JsonAdapter<AdErrorData?> =
      moshi.adapter(AdErrorData::class.java, emptySet(), "errorData")

  /**
   * Built as a parameterized Map of String to String, so contentKeys must be a JSON object whose
   * values are strings.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      String::class.java), emptySet(), "contentKeys")

  /**
   * Shared by the required interactionId, playbackSessionId and subscriptionType. It is typed
   * non-null here, yet each caller still guards against a null result.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "interactionId")

  private val networkTypeAdapter: JsonAdapter<NetworkType> =
      moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

  private val productTypeAdapter: JsonAdapter<ProductType> =
      moshi.adapter(ProductType::class.java, emptySet(), "productType")

  private val nullableInterstitialEndedCauseAdapter: JsonAdapter<InterstitialEndedCause?> =
      moshi.adapter(InterstitialEndedCause::class.java, emptySet(), "cause")

  /**
   * Shared by mediaFetchSucceeded and hasSlugs.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "mediaFetchSucceeded")

  private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
      moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

  /**
   * The capacity of 43 is exactly the output length: 21 characters for "GeneratedJsonAdapter(", 21
   * for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("InterstitialEventData").append(')') }

  /**
   * Each field starts as null to mean "not seen yet". A required field then fails in one of two
   * ways: an explicit JSON null throws unexpectedNull at once, and a key that never appears throws
   * missingProperty when the object is built. If a key repeats, the later value overwrites the
   * earlier one.
   */
  public override fun fromJson(reader: JsonReader): InterstitialEventData {
    var interstitialType: InterstitialType? = null
    var interstitialActivity: InterstitialActivity? = null
    var interstitialInsertionType: InterstitialInsertionType? = null
    var interstitialPlacement: InterstitialPlacement? = null
    var interstitialId: String? = null
    var interstitialPlannedLength: Int? = null
    var interstitialPlayhead: Int? = null
    var errorData: AdErrorData? = null
    var contentKeys: Map<String, String>? = null
    var interactionId: String? = null
    var monotonicTimestamp: Int? = null
    var networkType: NetworkType? = null
    var playbackSessionId: String? = null
    var productType: ProductType? = null
    var cause: com.jalnovo.sdk.media.qoe.InterstitialEndedCause? = null
    var mediaFetchSucceeded: Boolean? = null
    var videoPlayerName: String? = null
    var videoPlayerVersion: String? = null
    var hasSlugs: Boolean? = null
    var subscriptionType: String? = null
    var programBoundaryInfoBlock: String? = null
    var playbackIntent: PlaybackIntent? = null
    // Fails unless the next token opens a JSON object, so arrays and primitives at the top level
    // are rejected before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 for a key not listed there. Only -1 needs a
      // branch that also consumes the name.
      when (reader.selectName(options)) {
        0 -> {
          // A required field: a present but null value fails here and names the key, rather than
          // failing later as a missing property.
          interstitialType = interstitialTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("interstitialType", "interstitialType", reader)
        }
        1 -> {
          interstitialActivity = interstitialActivityAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("interstitialActivity", "interstitialActivity", reader)
        }
        2 -> {
          interstitialInsertionType = interstitialInsertionTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("interstitialInsertionType", "interstitialInsertionType",
              reader)
        }
        3 -> {
          interstitialPlacement = interstitialPlacementAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("interstitialPlacement", "interstitialPlacement", reader)
        }
        4 -> {
          // A nullable field: both JSON null and an absent key leave it null, and neither case
          // throws.
          interstitialId = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          interstitialPlannedLength = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("interstitialPlannedLength", "interstitialPlannedLength",
              reader)
        }
        6 -> {
          interstitialPlayhead = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("interstitialPlayhead", "interstitialPlayhead", reader)
        }
        7 -> {
          // errorData, cause, videoPlayerName, videoPlayerVersion and programBoundaryInfoBlock
          // follow the same nullable rule as interstitialId.
          errorData = nullableAdErrorDataAdapter.fromJson(reader)
        }
        8 -> {
          contentKeys = mapOfStringStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("contentKeys", "contentKeys", reader)
        }
        9 -> {
          interactionId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("interactionId", "interactionId", reader)
        }
        10 -> {
          monotonicTimestamp = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("monotonicTimestamp", "monotonicTimestamp", reader)
        }
        11 -> {
          networkType = networkTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("networkType", "networkType", reader)
        }
        12 -> {
          playbackSessionId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
        }
        13 -> {
          productType = productTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("productType", "productType", reader)
        }
        14 -> {
          cause = nullableInterstitialEndedCauseAdapter.fromJson(reader)
        }
        15 -> {
          mediaFetchSucceeded = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
        }
        16 -> {
          videoPlayerName = nullableStringAdapter.fromJson(reader)
        }
        17 -> {
          videoPlayerVersion = nullableStringAdapter.fromJson(reader)
        }
        18 -> {
          hasSlugs = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasSlugs",
              "hasSlugs", reader)
        }
        19 -> {
          subscriptionType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("subscriptionType", "subscriptionType", reader)
        }
        20 -> {
          programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
        }
        21 -> {
          playbackIntent = playbackIntentAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("playbackIntent", "playbackIntent", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name steps over a whole nested object or array, so
          // the next hasNext call lands on a key again.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader stands after this object, which matters when the
    // object sits inside an array or another object.
    reader.endObject()
    // Construction happens only after the whole object is read, so a missing required key is
    // reported even when it would have appeared last. For example, input that has every key except
    // hasSlugs reads fully and then throws missingProperty for hasSlugs.
    return InterstitialEventData(
        interstitialType = interstitialType ?:
            throw Util.missingProperty("interstitialType", "interstitialType", reader),
        interstitialActivity = interstitialActivity ?:
            throw Util.missingProperty("interstitialActivity", "interstitialActivity", reader),
        interstitialInsertionType = interstitialInsertionType ?:
            throw Util.missingProperty("interstitialInsertionType", "interstitialInsertionType",
            reader),
        interstitialPlacement = interstitialPlacement ?:
            throw Util.missingProperty("interstitialPlacement", "interstitialPlacement", reader),
        interstitialId = interstitialId,
        interstitialPlannedLength = interstitialPlannedLength ?:
            throw Util.missingProperty("interstitialPlannedLength", "interstitialPlannedLength",
            reader),
        interstitialPlayhead = interstitialPlayhead ?:
            throw Util.missingProperty("interstitialPlayhead", "interstitialPlayhead", reader),
        errorData = errorData,
        contentKeys = contentKeys ?: throw Util.missingProperty("contentKeys", "contentKeys",
            reader),
        interactionId = interactionId ?:
            throw Util.missingProperty("interactionId", "interactionId", reader),
        monotonicTimestamp = monotonicTimestamp ?:
            throw Util.missingProperty("monotonicTimestamp", "monotonicTimestamp", reader),
        networkType = networkType ?: throw Util.missingProperty("networkType", "networkType",
            reader),
        playbackSessionId = playbackSessionId ?:
            throw Util.missingProperty("playbackSessionId", "playbackSessionId", reader),
        productType = productType ?: throw Util.missingProperty("productType", "productType",
            reader),
        cause = cause,
        mediaFetchSucceeded = mediaFetchSucceeded ?:
            throw Util.missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader),
        videoPlayerName = videoPlayerName,
        videoPlayerVersion = videoPlayerVersion,
        hasSlugs = hasSlugs ?: throw Util.missingProperty("hasSlugs", "hasSlugs", reader),
        subscriptionType = subscriptionType ?:
            throw Util.missingProperty("subscriptionType", "subscriptionType", reader),
        programBoundaryInfoBlock = programBoundaryInfoBlock,
        playbackIntent = playbackIntent ?:
            throw Util.missingProperty("playbackIntent", "playbackIntent", reader)
    )
  }

  /**
   * A null argument throws at once, and the message points to nullSafe() for writing nullable
   * values. Otherwise every key is written in the same order as options, including nullable fields
   * that hold null.
   */
  public override fun toJson(writer: JsonWriter, value_: InterstitialEventData?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("interstitialType")
    interstitialTypeAdapter.toJson(writer, value_.interstitialType)
    writer.name("interstitialActivity")
    interstitialActivityAdapter.toJson(writer, value_.interstitialActivity)
    writer.name("interstitialInsertionType")
    interstitialInsertionTypeAdapter.toJson(writer, value_.interstitialInsertionType)
    writer.name("interstitialPlacement")
    interstitialPlacementAdapter.toJson(writer, value_.interstitialPlacement)
    writer.name("interstitialId")
    // Whether a null interstitialId appears as a null entry or is dropped along with its name
    // depends on the writer's serializeNulls setting. The other nullable fields behave the same
    // way.
    nullableStringAdapter.toJson(writer, value_.interstitialId)
    writer.name("interstitialPlannedLength")
    intAdapter.toJson(writer, value_.interstitialPlannedLength)
    writer.name("interstitialPlayhead")
    intAdapter.toJson(writer, value_.interstitialPlayhead)
    writer.name("errorData")
    nullableAdErrorDataAdapter.toJson(writer, value_.errorData)
    writer.name("contentKeys")
    mapOfStringStringAdapter.toJson(writer, value_.contentKeys)
    writer.name("interactionId")
    stringAdapter.toJson(writer, value_.interactionId)
    writer.name("monotonicTimestamp")
    intAdapter.toJson(writer, value_.monotonicTimestamp)
    writer.name("networkType")
    networkTypeAdapter.toJson(writer, value_.networkType)
    writer.name("playbackSessionId")
    stringAdapter.toJson(writer, value_.playbackSessionId)
    writer.name("productType")
    productTypeAdapter.toJson(writer, value_.productType)
    writer.name("cause")
    nullableInterstitialEndedCauseAdapter.toJson(writer, value_.cause)
    writer.name("mediaFetchSucceeded")
    booleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
    writer.name("videoPlayerName")
    nullableStringAdapter.toJson(writer, value_.videoPlayerName)
    writer.name("videoPlayerVersion")
    nullableStringAdapter.toJson(writer, value_.videoPlayerVersion)
    writer.name("hasSlugs")
    booleanAdapter.toJson(writer, value_.hasSlugs)
    writer.name("subscriptionType")
    stringAdapter.toJson(writer, value_.subscriptionType)
    writer.name("programBoundaryInfoBlock")
    nullableStringAdapter.toJson(writer, value_.programBoundaryInfoBlock)
    writer.name("playbackIntent")
    playbackIntentAdapter.toJson(writer, value_.playbackIntent)
    // Closes the object opened by beginObject. Removing it would leave the writer inside an
    // unfinished object.
    writer.endObject()
  }
}
