/*
 * Converts AdPodRequestedEvent objects to and from JSON objects using Moshi. The constructor asks
 * the given Moshi instance for one delegate adapter per distinct property type, and these
 * delegates, together with the fixed key table, are set once and only read afterwards. fromJson
 * matches each incoming key against the table by index, reads the value into a local variable, and
 * builds the event only after the whole object has been consumed. toJson writes all 28 keys in the
 * same fixed order through the same delegates, so both directions share one set of key names and
 * value formats.
 */
package com.jalnovo.sdk.pqoe.events.adPlayback

import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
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
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only during construction to look up delegates, so how enums and
 * nested types such as ExperimentsDetails are encoded depends on the adapters registered in that
 * instance.
 */
class AdPodRequestedEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdPodRequestedEvent>() {
  /**
   * The position of each name is the index selectName returns, and fromJson's when branches depend
   * on it: "hasSlugs" is sixth, so it arrives as 5, and "playbackIntent" is last of 28, so it
   * arrives as 27. Inserting or reordering a name here without renumbering the branches sends
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock", "adActivity",
      "adInsertionType", "adPodPlacement", "adSessionId", "hasSlugs", "mediaFetchSucceeded",
      "subscriptionType", "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex",
      "experimentKeys", "experiments", "interactionId", "monotonicTimestamp", "networkType",
      "pageViewId", "partner", "playbackSessionId", "productType", "programBoundaryInfoBlock", "qoe",
      "subscriptionId", "videoPlayerName", "videoPlayerVersion", "viewingEnvironment",
      "playbackIntent")

  /**
   * Shared by every optional string property (actionInfoBlock, activitySessionId, interactionId,
   * programBoundaryInfoBlock, viewingEnvironment); because it is typed nullable, a JSON null
   * passes through as null instead of raising an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "actionInfoBlock")

  private val adActivityAdapter: JsonAdapter<AdActivity> = moshi.adapter(AdActivity::class.java,
      emptySet(), "adActivity")

  private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> =
      moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

  private val adPodPlacementAdapter: JsonAdapter<AdPodPlacement> =
      moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

  /**
   * Shared by all required string properties; the same lookup as the nullable one, but fromJson
   * treats a null result from it as an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adSessionId")

  /**
   * One instance serves both hasSlugs and mediaFetchSucceeded.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasSlugs")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "contentKeys")

  /**
   * Int::class.java is the primitive int type, used for the required cpVideoIndex; a JSON number
   * with a fraction or outside the Int range makes Moshi's reader throw instead of truncating.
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
   * javaObjectType asks for the boxed Integer type, which lets monotonicTimestamp be null; values
   * beyond the Int range are rejected the same way as for cpVideoIndex.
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
   * With Any as the value type, Moshi's built-in object adapter yields nested maps, lists,
   * strings, booleans, nulls and Doubles, so any integer in qoe comes back as a Double, e.g. 3
   * reads as 3.0.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "qoe")

  private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
      moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

  /**
   * The capacity 41 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 19 for the class name and 1 for ")".
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AdPodRequestedEvent").append(')') }

  /**
   * Reads one JSON object in a single pass, in whatever key order the input uses, and checks
   * required properties only at the end, so a required key may appear anywhere in the object.
   */
  override fun fromJson(reader: JsonReader): AdPodRequestedEvent {
    // Every local starts as null, meaning "not seen yet"; for optional properties an explicit JSON
    // null leaves the same value, so absent and null cannot be told apart afterwards.
    var hasSlugs: Boolean? = null
    var mediaFetchSucceeded: Boolean? = null
    var actionInfoBlock: String? = null
    var adActivity: AdActivity? = null
    var adInsertionType: AdInsertionType? = null
    var adPodPlacement: AdPodPlacement? = null
    var adSessionId: String? = null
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
    var qoe: Map<String, Any?>? = null
    var subscriptionId: String? = null
    var videoPlayerName: String? = null
    var videoPlayerVersion: String? = null
    var viewingEnvironment: String? = null
    var playbackIntent: PlaybackIntent? = null
    // Throws if the next token is not the start of an object, so a JSON null or array at this
    // position fails here.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 for any key not in the table; if a key appears
      // twice, its branch simply runs again and the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // Optional properties take the delegate's result as is, so an explicit null is accepted.
        0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)

        // For required properties an explicit JSON null fails at once with unexpectedNull, which
        // is reported differently from a key that is absent altogether (missingProperty below).
        1 -> adActivity = adActivityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("adActivity", "adActivity", reader)

        2 -> adInsertionType = adInsertionTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("adInsertionType", "adInsertionType", reader)

        3 -> adPodPlacement = adPodPlacementAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("adPodPlacement", "adPodPlacement", reader)

        4 -> adSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adSessionId",
            "adSessionId", reader)

        // Both boolean branches share booleanAdapter, so each still needs its own null check.
        5 -> hasSlugs = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasSlugs",
            "hasSlugs", reader)

        6 -> mediaFetchSucceeded = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)

        7 -> subscriptionType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("subscriptionType", "subscriptionType", reader)

        8 -> activitySessionId = nullableStringAdapter.fromJson(reader)

        9 -> contentKeys = mapOfStringStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contentKeys", "contentKeys", reader)

        10 -> cpSessionId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cpSessionId", "cpSessionId", reader)

        // A required number: null throws here, while a fractional value is rejected inside the
        // delegate.
        11 -> cpVideoIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpVideoIndex",
            "cpVideoIndex", reader)

        12 -> experimentKeys = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("experimentKeys", "experimentKeys", reader)

        13 -> experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("experiments", "experiments", reader)

        14 -> interactionId = nullableStringAdapter.fromJson(reader)

        // monotonicTimestamp is optional, so a null or missing value leaves the local null without
        // an error.
        15 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)

        16 -> networkType = networkTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("networkType", "networkType", reader)

        17 -> pageViewId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pageViewId", "pageViewId", reader)

        18 -> partner = partnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partner",
            "partner", reader)

        19 -> playbackSessionId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("playbackSessionId", "playbackSessionId", reader)

        20 -> productType = productTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("productType", "productType", reader)

        21 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)

        // qoe is optional and may hold an arbitrarily nested object, which is read whole by the
        // delegate.
        22 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)

        23 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("subscriptionId", "subscriptionId", reader)

        24 -> videoPlayerName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("videoPlayerName", "videoPlayerName", reader)

        25 -> videoPlayerVersion = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)

        26 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)

        27 -> playbackIntent = playbackIntentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("playbackIntent", "playbackIntent", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the unknown key and skipValue drops its entire
          // value, including any nested objects or arrays, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; required fields are checked only after this, so structural
    // errors in the object surface before missing-property errors.
    reader.endObject()
    // Kotlin evaluates named arguments in source order, so the first absent required property in
    // this list is the one reported; for example, input holding only adActivity fails on
    // adInsertionType, while absent optional properties stay null.
    return AdPodRequestedEvent(
        actionInfoBlock = actionInfoBlock,
        adActivity = adActivity ?: throw Util.missingProperty("adActivity", "adActivity", reader),
        adInsertionType = adInsertionType ?: throw Util.missingProperty("adInsertionType",
            "adInsertionType", reader),
        adPodPlacement = adPodPlacement ?: throw Util.missingProperty("adPodPlacement",
            "adPodPlacement", reader),
        adSessionId = adSessionId ?: throw Util.missingProperty("adSessionId", "adSessionId",
            reader),
        hasSlugs = hasSlugs ?: throw Util.missingProperty("hasSlugs", "hasSlugs", reader),
        mediaFetchSucceeded = mediaFetchSucceeded ?: throw
            Util.missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader),
        subscriptionType = subscriptionType ?: throw Util.missingProperty("subscriptionType",
            "subscriptionType", reader),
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
        playbackSessionId = playbackSessionId ?: throw Util.missingProperty("playbackSessionId",
            "playbackSessionId", reader),
        productType = productType ?: throw Util.missingProperty("productType", "productType",
            reader),
        programBoundaryInfoBlock = programBoundaryInfoBlock,
        qoe = qoe,
        subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId",
            "subscriptionId", reader),
        videoPlayerName = videoPlayerName ?: throw Util.missingProperty("videoPlayerName",
            "videoPlayerName", reader),
        videoPlayerVersion = videoPlayerVersion ?: throw Util.missingProperty("videoPlayerVersion",
            "videoPlayerVersion", reader),
        viewingEnvironment = viewingEnvironment,
        playbackIntent = playbackIntent ?: throw Util.missingProperty("playbackIntent",
            "playbackIntent", reader)
    )
  }

  /**
   * Writes a single JSON object with every property under the same key names that fromJson reads.
   */
  override fun toJson(writer: JsonWriter, value_: AdPodRequestedEvent?) {
    // This adapter does not accept a null event itself; wrapping it with nullSafe() makes a null
    // event be written as JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is emitted even when its value is null; with Moshi's JsonWriter, a null value and
    // its name are omitted unless serializeNulls is enabled on the writer.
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
    // The boxed-Int delegate writes null for an absent timestamp, which the writer then handles
    // according to its null setting.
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
    // Written through Moshi's object adapter, which serializes each runtime value by its own type.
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
    // playbackIntent is written last, matching its position at the end of options, before
    // endObject closes the object.
    playbackIntentAdapter.toJson(writer, value_.playbackIntent)
    writer.endObject()
  }
}
