/*
 * Converts PlaybackAdEventData to and from a flat JSON object with 27 named properties, using one
 * Moshi sub-adapter for each property type. The constructor looks up every sub-adapter once, so
 * fromJson and toJson only reuse them. fromJson matches each incoming name against the fixed
 * options table, stores its value in a local, and builds the object after the closing brace once
 * every required property has been checked. toJson writes all 27 names in one fixed order, and
 * each value goes through the same sub-adapter used for reading. Fifteen properties are required
 * and rejected when null or absent; the other twelve may be null or left out.
 */
package com.jalnovo.sdk.media.qoe

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdAudioData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdErrorData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdStartupData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSubtitleData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdVideoData
import com.jalvivik.androidmediaplugin.qoe.ads.data.MediaSegmentType
import com.jalvivik.androidmediaplugin.qoe.ads.data.PlaybackExitedCause
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.media.ServerRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi [JsonAdapter] that reads and writes [PlaybackAdEventData] as a JSON object.
 *
 * @param moshi the Moshi instance used to look up the adapters for the individual fields
 */
internal class PlaybackAdEventDataJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackAdEventData>() {
  /**
   * The capacity of 41 is exactly the final length: 21 characters for the opening text, 19 for the
   * type name and 1 for the closing parenthesis, so the builder never has to grow.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("PlaybackAdEventData").append(')')
  }

  /**
   * selectName returns a name's position in this list, so the numbered branches in fromJson depend
   * on this order: adActivity is 0 and playbackIntent is 26. Inserting or reordering a name means
   * renumbering every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adActivity", "adSessionId",
      "adInsertionType", "hasSlugs", "subscriptionType", "serverRequest", "mediaSegmentType",
      "cause", "adPodPlacement", "adPodData", "adSlotData", "adVideoData", "adAudioData",
      "adSubtitleData", "adStartupData", "adErrorData", "playbackSessionId", "productType",
      "networkType", "monotonicTimestamp", "contentKeys", "videoPlayerName", "videoPlayerVersion",
      "interactionId", "mediaFetchSucceeded", "programBoundaryInfoBlock", "playbackIntent")

  /**
   * The third argument only labels this lookup. The adapter it returns is reused wherever a
   * property of this type appears.
   */
  private val adActivityAdapter: JsonAdapter<AdActivity> = moshi.adapter(AdActivity::class.java,
      emptySet(), "adActivity")

  /**
   * This one String adapter reads and writes five non-null properties: adSessionId,
   * subscriptionType, playbackSessionId, videoPlayerName and videoPlayerVersion. A null result for
   * any of them is rejected in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adSessionId")

  private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> =
      moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

  /**
   * This adapter is shared by hasSlugs and mediaFetchSucceeded. Boolean::class.java is the
   * primitive boolean class in Kotlin.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasSlugs")

  /**
   * The nullable type here only changes what Kotlin allows the result to be. The lookup is the
   * same kind as for the required properties, and fromJson simply skips the null check for these
   * fields.
   */
  private val nullableServerRequestAdapter: JsonAdapter<ServerRequest?> =
      moshi.adapter(ServerRequest::class.java, emptySet(), "serverRequest")

  private val nullableMediaSegmentTypeAdapter: JsonAdapter<MediaSegmentType?> =
      moshi.adapter(MediaSegmentType::class.java, emptySet(), "mediaSegmentType")

  private val nullablePlaybackExitedCauseAdapter: JsonAdapter<PlaybackExitedCause?> =
      moshi.adapter(PlaybackExitedCause::class.java, emptySet(), "cause")

  private val adPodPlacementAdapter: JsonAdapter<AdPodPlacement> =
      moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

  private val nullableAdPodDataAdapter: JsonAdapter<AdPodData?> =
      moshi.adapter(AdPodData::class.java, emptySet(), "adPodData")

  private val nullableAdSlotDataAdapter: JsonAdapter<AdSlotData?> =
      moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")

  private val nullableAdVideoDataAdapter: JsonAdapter<AdVideoData?> =
      moshi.adapter(AdVideoData::class.java, emptySet(), "adVideoData")

  private val nullableAdAudioDataAdapter: JsonAdapter<AdAudioData?> =
      moshi.adapter(AdAudioData::class.java, emptySet(), "adAudioData")

  private val nullableAdSubtitleDataAdapter: JsonAdapter<AdSubtitleData?> =
      moshi.adapter(AdSubtitleData::class.java, emptySet(), "adSubtitleData")

  private val nullableAdStartupDataAdapter: JsonAdapter<AdStartupData?> =
      moshi.adapter(AdStartupData::class.java, emptySet(), "adStartupData")

  private val nullableAdErrorDataAdapter: JsonAdapter<AdErrorData?> =
      moshi.adapter(AdErrorData::class.java, emptySet(), "adErrorData")

  private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java,
      emptySet(), "productType")

  private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java,
      emptySet(), "networkType")

  /**
   * Used only for monotonicTimestamp. A JSON number with a fraction, or one too large for an Int,
   * cannot be read as an Int and fails rather than being rounded or wrapped.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "monotonicTimestamp")

  /**
   * Types.newParameterizedType describes Map<String, String> so Moshi returns its map adapter.
   * MutableMap::class.java and Map::class.java name the same Java interface, so either one picks
   * the same adapter.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(
      MutableMap::class.java, String::class.java, String::class.java), emptySet(), "contentKeys")

  /**
   * This is the same String lookup as stringAdapter but typed as nullable. It serves interactionId
   * and programBoundaryInfoBlock, where a JSON null is kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "interactionId")

  private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> = moshi.adapter(PlaybackIntent::class.java,
      emptySet(), "playbackIntent")

  /**
   * Reads one JSON object in a single pass. Unknown names are skipped, a required property given
   * an explicit null fails at once, and a required property never seen fails only after the whole
   * object has been consumed.
   */
  override fun fromJson(reader: JsonReader): PlaybackAdEventData {
    reader.beginObject()

    // Each local stays null until its name is read. For required properties, null after the loop
    // therefore means the name never appeared.
    var adActivity: AdActivity? = null
    var adSessionId: String? = null
    var adInsertionType: AdInsertionType? = null
    var hasSlugs: Boolean? = null
    var subscriptionType: String? = null
    var serverRequest: ServerRequest? = null
    var mediaSegmentType: MediaSegmentType? = null
    var cause: PlaybackExitedCause? = null
    var adPodPlacement: AdPodPlacement? = null
    var adPodData: AdPodData? = null
    var adSlotData: AdSlotData? = null
    var adVideoData: AdVideoData? = null
    var adAudioData: AdAudioData? = null
    var adSubtitleData: AdSubtitleData? = null
    var adStartupData: AdStartupData? = null
    var adErrorData: AdErrorData? = null
    var playbackSessionId: String? = null
    var productType: ProductType? = null
    var networkType: NetworkType? = null
    var monotonicTimestamp: Int? = null
    var contentKeys: Map<String, String>? = null
    var videoPlayerName: String? = null
    var videoPlayerVersion: String? = null
    var interactionId: String? = null
    var mediaFetchSucceeded: Boolean? = null
    var programBoundaryInfoBlock: String? = null
    var playbackIntent: PlaybackIntent? = null
    // Names can arrive in any order. If a name appears twice, the later value overwrites the
    // earlier one; for a nullable property, a later null also erases an earlier value.
    while (reader.hasNext()) {
      // selectName matches the next name against the options table and consumes it. It returns -1
      // for a name not in the table, which leaves that name unread.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unmatched name and skipValue drops its whole value, including any
          // nested object or array. For example, an extra "debug": {"a": 1} leaves the reader at
          // the next name.
          reader.skipValue()
        }

        0 -> {
          // If the sub-adapter returns null, the input had an explicit null. unexpectedNull
          // reports the property and the reader's current path, which is a different error from
          // the missing-property check after the loop.
          adActivity = adActivityAdapter.fromJson(reader)
          if (adActivity == null) {
            throw Util.unexpectedNull("adActivity",
                "adActivity", reader)
          }
        }

        1 -> {
          adSessionId = stringAdapter.fromJson(reader)
          if (adSessionId == null) {
            throw Util.unexpectedNull("adSessionId",
                "adSessionId", reader)
          }
        }

        2 -> {
          adInsertionType = adInsertionTypeAdapter.fromJson(reader)
          if (adInsertionType == null) {
            throw Util.unexpectedNull("adInsertionType",
                "adInsertionType", reader)
          }
        }

        3 -> {
          hasSlugs = booleanAdapter.fromJson(reader)
          if (hasSlugs == null) {
            throw Util.unexpectedNull("hasSlugs",
                "hasSlugs", reader)
          }
        }

        4 -> {
          subscriptionType = stringAdapter.fromJson(reader)
          if (subscriptionType == null) {
            throw Util.unexpectedNull("subscriptionType", "subscriptionType", reader)
          }
        }

        // A nullable property: null is stored as it is and no error is raised, whether the value
        // was an explicit null or the name was absent.
        5 -> serverRequest = nullableServerRequestAdapter.fromJson(reader)

        6 -> mediaSegmentType = nullableMediaSegmentTypeAdapter.fromJson(reader)

        7 -> cause = nullablePlaybackExitedCauseAdapter.fromJson(reader)

        8 -> {
          adPodPlacement = adPodPlacementAdapter.fromJson(reader)
          if (adPodPlacement == null) {
            throw Util.unexpectedNull("adPodPlacement", "adPodPlacement", reader)
          }
        }

        9 -> adPodData = nullableAdPodDataAdapter.fromJson(reader)

        10 -> adSlotData = nullableAdSlotDataAdapter.fromJson(reader)

        11 -> adVideoData = nullableAdVideoDataAdapter.fromJson(reader)

        12 -> adAudioData = nullableAdAudioDataAdapter.fromJson(reader)

        13 -> adSubtitleData = nullableAdSubtitleDataAdapter.fromJson(reader)

        14 -> adStartupData = nullableAdStartupDataAdapter.fromJson(reader)

        15 -> adErrorData = nullableAdErrorDataAdapter.fromJson(reader)

        16 -> {
          playbackSessionId = stringAdapter.fromJson(reader)
          if (playbackSessionId == null) {
            throw Util.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
          }
        }

        17 -> {
          productType = productTypeAdapter.fromJson(reader)
          if (productType == null) {
            throw Util.unexpectedNull("productType",
                "productType", reader)
          }
        }

        18 -> {
          networkType = networkTypeAdapter.fromJson(reader)
          if (networkType == null) {
            throw Util.unexpectedNull("networkType",
                "networkType", reader)
          }
        }

        19 -> {
          // The int adapter either returns a value or throws, so the null check below only guards
          // the declared nullable type. A value such as 1.5 or 3000000000 fails inside the
          // adapter.
          monotonicTimestamp = intAdapter.fromJson(reader)
          if (monotonicTimestamp == null) {
            throw Util.unexpectedNull("monotonicTimestamp", "monotonicTimestamp", reader)
          }
        }

        20 -> {
          // An empty object {} gives an empty map and is accepted. Only a null result is rejected.
          contentKeys = mapOfStringStringAdapter.fromJson(reader)
          if (contentKeys == null) {
            throw Util.unexpectedNull("contentKeys",
                "contentKeys", reader)
          }
        }

        21 -> {
          videoPlayerName = stringAdapter.fromJson(reader)
          if (videoPlayerName == null) {
            throw Util.unexpectedNull("videoPlayerName", "videoPlayerName", reader)
          }
        }

        22 -> {
          videoPlayerVersion = stringAdapter.fromJson(reader)
          if (videoPlayerVersion == null) {
            throw Util.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
          }
        }

        23 -> interactionId = nullableStringAdapter.fromJson(reader)

        24 -> {
          mediaFetchSucceeded = booleanAdapter.fromJson(reader)
          if (mediaFetchSucceeded == null) {
            throw Util.unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
          }
        }

        25 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)

        26 -> {
          playbackIntent = playbackIntentAdapter.fromJson(reader)
          if (playbackIntent == null) {
            throw Util.unexpectedNull("playbackIntent", "playbackIntent", reader)
          }
        }

        else -> {}
      }
    }
    // The object must be closed before the required checks run, so a missing property is reported
    // only after the reader has consumed every name.
    reader.endObject()
    // The checks run in table order and stop at the first failure. For example, if both adActivity
    // and playbackIntent are absent, only adActivity is reported.
    if (adActivity == null) {
      throw Util.missingProperty("adActivity", "adActivity", reader)
    }
    if (adSessionId == null) {
      throw Util.missingProperty("adSessionId", "adSessionId", reader)
    }
    if (adInsertionType == null) {
      throw Util.missingProperty("adInsertionType", "adInsertionType", reader)
    }
    if (hasSlugs == null) {
      throw Util.missingProperty("hasSlugs", "hasSlugs", reader)
    }
    if (subscriptionType == null) {
      throw Util.missingProperty("subscriptionType", "subscriptionType", reader)
    }
    if (adPodPlacement == null) {
      throw Util.missingProperty("adPodPlacement", "adPodPlacement", reader)
    }
    if (playbackSessionId == null) {
      throw Util.missingProperty("playbackSessionId", "playbackSessionId", reader)
    }
    if (productType == null) {
      throw Util.missingProperty("productType", "productType", reader)
    }
    if (networkType == null) {
      throw Util.missingProperty("networkType", "networkType", reader)
    }
    if (monotonicTimestamp == null) {
      throw Util.missingProperty("monotonicTimestamp",
          "monotonicTimestamp", reader)
    }
    if (contentKeys == null) {
      throw Util.missingProperty("contentKeys", "contentKeys", reader)
    }
    if (videoPlayerName == null) {
      throw Util.missingProperty("videoPlayerName",
          "videoPlayerName", reader)
    }
    if (videoPlayerVersion == null) {
      throw Util.missingProperty("videoPlayerVersion",
          "videoPlayerVersion", reader)
    }
    if (mediaFetchSucceeded == null) {
      throw Util.missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
    }
    if (playbackIntent == null) {
      throw Util.missingProperty("playbackIntent",
          "playbackIntent", reader)
    }
    // Every required local has passed its null check above, so Kotlin smart-casts them to non-null
    // here. The twelve nullable properties are passed through as they are and may be null.
    return PlaybackAdEventData(
        adActivity = adActivity,
        adSessionId = adSessionId,
        adInsertionType = adInsertionType,
        hasSlugs = hasSlugs,
        subscriptionType = subscriptionType,
        serverRequest = serverRequest,
        mediaSegmentType = mediaSegmentType,
        cause = cause,
        adPodPlacement = adPodPlacement,
        adPodData = adPodData,
        adSlotData = adSlotData,
        adVideoData = adVideoData,
        adAudioData = adAudioData,
        adSubtitleData = adSubtitleData,
        adStartupData = adStartupData,
        adErrorData = adErrorData,
        playbackSessionId = playbackSessionId,
        productType = productType,
        networkType = networkType,
        monotonicTimestamp = monotonicTimestamp,
        contentKeys = contentKeys,
        videoPlayerName = videoPlayerName,
        videoPlayerVersion = videoPlayerVersion,
        interactionId = interactionId,
        mediaFetchSucceeded = mediaFetchSucceeded,
        programBoundaryInfoBlock = programBoundaryInfoBlock,
        playbackIntent = playbackIntent
    )
  }

  /**
   * Writes the value as a single JSON object. The value itself must be non-null; wrapping this
   * adapter with nullSafe() handles a null top-level value instead.
   */
  override fun toJson(writer: JsonWriter, value_: PlaybackAdEventData?) {
    // A null value is refused before anything is written, so the writer is left untouched rather
    // than holding a half-written object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options table. Every name is written for each
    // value, including nullable ones.
    writer.beginObject()
    writer.name("adActivity")
    adActivityAdapter.toJson(writer, value_.adActivity)
    writer.name("adSessionId")
    stringAdapter.toJson(writer, value_.adSessionId)
    writer.name("adInsertionType")
    adInsertionTypeAdapter.toJson(writer, value_.adInsertionType)
    writer.name("hasSlugs")
    booleanAdapter.toJson(writer, value_.hasSlugs)
    writer.name("subscriptionType")
    stringAdapter.toJson(writer, value_.subscriptionType)
    writer.name("serverRequest")
    // A null serverRequest is handed to its adapter like any other value. Whether the writer keeps
    // the name with a null value or drops it depends on the writer's serializeNulls setting.
    nullableServerRequestAdapter.toJson(writer, value_.serverRequest)
    writer.name("mediaSegmentType")
    nullableMediaSegmentTypeAdapter.toJson(writer, value_.mediaSegmentType)
    writer.name("cause")
    nullablePlaybackExitedCauseAdapter.toJson(writer, value_.cause)
    writer.name("adPodPlacement")
    adPodPlacementAdapter.toJson(writer, value_.adPodPlacement)
    writer.name("adPodData")
    nullableAdPodDataAdapter.toJson(writer, value_.adPodData)
    writer.name("adSlotData")
    nullableAdSlotDataAdapter.toJson(writer, value_.adSlotData)
    writer.name("adVideoData")
    nullableAdVideoDataAdapter.toJson(writer, value_.adVideoData)
    writer.name("adAudioData")
    nullableAdAudioDataAdapter.toJson(writer, value_.adAudioData)
    writer.name("adSubtitleData")
    nullableAdSubtitleDataAdapter.toJson(writer, value_.adSubtitleData)
    writer.name("adStartupData")
    nullableAdStartupDataAdapter.toJson(writer, value_.adStartupData)
    writer.name("adErrorData")
    nullableAdErrorDataAdapter.toJson(writer, value_.adErrorData)
    writer.name("playbackSessionId")
    stringAdapter.toJson(writer, value_.playbackSessionId)
    writer.name("productType")
    productTypeAdapter.toJson(writer, value_.productType)
    writer.name("networkType")
    networkTypeAdapter.toJson(writer, value_.networkType)
    writer.name("monotonicTimestamp")
    // The value is written as a plain JSON number, so fromJson can read it back with the same int
    // adapter.
    intAdapter.toJson(writer, value_.monotonicTimestamp)
    writer.name("contentKeys")
    mapOfStringStringAdapter.toJson(writer, value_.contentKeys)
    writer.name("videoPlayerName")
    stringAdapter.toJson(writer, value_.videoPlayerName)
    writer.name("videoPlayerVersion")
    stringAdapter.toJson(writer, value_.videoPlayerVersion)
    writer.name("interactionId")
    // This adapter is shared with programBoundaryInfoBlock below. Either property can be null and
    // is written the same way as the other nullable properties.
    nullableStringAdapter.toJson(writer, value_.interactionId)
    writer.name("mediaFetchSucceeded")
    booleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
    writer.name("programBoundaryInfoBlock")
    nullableStringAdapter.toJson(writer, value_.programBoundaryInfoBlock)
    writer.name("playbackIntent")
    playbackIntentAdapter.toJson(writer, value_.playbackIntent)
    // Closing the object here balances beginObject above. A sub-adapter that throws partway
    // through leaves the writer with an unclosed object.
    writer.endObject()
  }
}
