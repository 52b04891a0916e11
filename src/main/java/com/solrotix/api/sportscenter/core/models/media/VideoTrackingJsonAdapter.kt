/*
 * Converts a VideoTracking to and from a JSON object for Moshi, with every property optional.
 * fromJson matches each incoming name against the options table and stores the decoded value in a
 * local, then builds one VideoTracking after the object closes. toJson writes all 35 properties
 * back in the same order as that table. The three value adapters are fetched once from the Moshi
 * instance at construction and shared by both directions.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VideoTrackingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoTracking>() {
  /**
   * Position in this list is the number selectName returns, so the when branches in fromJson
   * depend on this exact order; inserting a name in the middle shifts every later index, for
   * example putting one before "section" moves it from 34 to 35.
   */
  public val options: JsonReader.Options = JsonReader.Options.of("teamName", "sportName",
      "leagueName", "coverageType", "trackingId", "trackingName", "contentId", "contentType",
      "gameId", "upsellType", "byline", "leagueId", "teamId", "isPersonalized",
      "personalizedType", "isCurated", "contentScore", "ruleName", "contentRuleName", "ruleNumber",
      "categories", "personalizationReason", "presentationType", "index",
      "personalizedMetadataOverride", "metadataOverrideTag", "metadataOverride", "parentCardType",
      "tier", "pageName", "appName", "platform", "language", "dataSourceIdentifier", "section")

  /**
   * One adapter serves every String property, not just teamName; the name passed is only the first
   * property that uses it.
   */
  public val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "teamName")

  /**
   * Uses the boxed Boolean type so the adapter's type can be nullable, matching the Boolean?
   * properties isPersonalized, isCurated and personalizedMetadataOverride.
   */
  public val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isPersonalized")

  /**
   * Boxed Int for the same reason; it is shared by contentScore and index.
   */
  public val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "contentScore")

  /**
   * Every local starts as null, so a key missing from the JSON leaves that property null. If a key
   * appears twice, the later value overwrites the earlier one. A value of the wrong JSON type
   * makes the sub-adapter throw, and nothing here catches it.
   */
  public override fun fromJson(reader: JsonReader): VideoTracking {
    var teamName: String? = null
    var sportName: String? = null
    var leagueName: String? = null
    var coverageType: String? = null
    var trackingId: String? = null
    var trackingName: String? = null
    var contentId: String? = null
    var contentType: String? = null
    var gameId: String? = null
    var upsellType: String? = null
    var byline: String? = null
    var leagueId: String? = null
    var teamId: String? = null
    // Booleans are declared separately from the strings because they are decoded by booleanAdapter
    // in the loop below.
    var isPersonalized: Boolean? = null
    var personalizedType: String? = null
    var isCurated: Boolean? = null
    var contentScore: Int? = null
    var ruleName: String? = null
    var contentRuleName: String? = null
    var ruleNumber: String? = null
    var categories: String? = null
    var personalizationReason: String? = null
    var presentationType: String? = null
    var index: Int? = null
    var personalizedMetadataOverride: Boolean? = null
    var metadataOverrideTag: String? = null
    var metadataOverride: String? = null
    var parentCardType: String? = null
    var tier: String? = null
    var pageName: String? = null
    var appName: String? = null
    var platform: String? = null
    var language: String? = null
    var dataSourceIdentifier: String? = null
    var section: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch number matches the name's position in options, for example 13 is
      // "isPersonalized" and is read with booleanAdapter.
      when (reader.selectName(options)) {
        0 -> teamName = stringAdapter.fromJson(reader)
        1 -> sportName = stringAdapter.fromJson(reader)
        2 -> leagueName = stringAdapter.fromJson(reader)
        3 -> coverageType = stringAdapter.fromJson(reader)
        4 -> trackingId = stringAdapter.fromJson(reader)
        5 -> trackingName = stringAdapter.fromJson(reader)
        6 -> contentId = stringAdapter.fromJson(reader)
        7 -> contentType = stringAdapter.fromJson(reader)
        8 -> gameId = stringAdapter.fromJson(reader)
        9 -> upsellType = stringAdapter.fromJson(reader)
        10 -> byline = stringAdapter.fromJson(reader)
        11 -> leagueId = stringAdapter.fromJson(reader)
        12 -> teamId = stringAdapter.fromJson(reader)
        13 -> isPersonalized = booleanAdapter.fromJson(reader)
        14 -> personalizedType = stringAdapter.fromJson(reader)
        15 -> isCurated = booleanAdapter.fromJson(reader)
        16 -> contentScore = intAdapter.fromJson(reader)
        17 -> ruleName = stringAdapter.fromJson(reader)
        18 -> contentRuleName = stringAdapter.fromJson(reader)
        19 -> ruleNumber = stringAdapter.fromJson(reader)
        20 -> categories = stringAdapter.fromJson(reader)
        21 -> personalizationReason = stringAdapter.fromJson(reader)
        22 -> presentationType = stringAdapter.fromJson(reader)
        23 -> index = intAdapter.fromJson(reader)
        24 -> personalizedMetadataOverride = booleanAdapter.fromJson(reader)
        25 -> metadataOverrideTag = stringAdapter.fromJson(reader)
        26 -> metadataOverride = stringAdapter.fromJson(reader)
        27 -> parentCardType = stringAdapter.fromJson(reader)
        28 -> tier = stringAdapter.fromJson(reader)
        29 -> pageName = stringAdapter.fromJson(reader)
        30 -> appName = stringAdapter.fromJson(reader)
        31 -> platform = stringAdapter.fromJson(reader)
        32 -> language = stringAdapter.fromJson(reader)
        33 -> dataSourceIdentifier = stringAdapter.fromJson(reader)
        34 -> section = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, or the next hasNext would land on the
          // leftover value instead of the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so an enclosing reader resumes right after this object.
    reader.endObject()
    // Built only after the whole object is read, so key order in the input does not matter.
    val result = VideoTracking(
      teamName = teamName,
      sportName = sportName,
      leagueName = leagueName,
      coverageType = coverageType,
      trackingId = trackingId,
      trackingName = trackingName,
      contentId = contentId,
      contentType = contentType,
      gameId = gameId,
      upsellType = upsellType,
      byline = byline,
      leagueId = leagueId,
      teamId = teamId,
      isPersonalized = isPersonalized,
      personalizedType = personalizedType,
      isCurated = isCurated,
      contentScore = contentScore,
      ruleName = ruleName,
      contentRuleName = contentRuleName,
      ruleNumber = ruleNumber,
      categories = categories,
      personalizationReason = personalizationReason,
      presentationType = presentationType,
      index = index,
      personalizedMetadataOverride = personalizedMetadataOverride,
      metadataOverrideTag = metadataOverrideTag,
      metadataOverride = metadataOverride,
      parentCardType = parentCardType,
      tier = tier,
      pageName = pageName,
      appName = appName,
      platform = platform,
      language = language,
      dataSourceIdentifier = dataSourceIdentifier,
      section = section
    )

    return result
  }

  /**
   * A null value is rejected because this adapter has no way to write a JSON null for the whole
   * object; callers that need this should wrap the adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: VideoTracking?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Each name is written before its value, in the same order as options. This method calls name
    // for every property, even a null one; whether a null then appears in the output depends on
    // the writer's null setting.
    writer.beginObject()
    writer.name("teamName")
    stringAdapter.toJson(writer, value.teamName)

    writer.name("sportName")
    stringAdapter.toJson(writer, value.sportName)

    writer.name("leagueName")
    stringAdapter.toJson(writer, value.leagueName)

    writer.name("coverageType")
    stringAdapter.toJson(writer, value.coverageType)

    writer.name("trackingId")
    stringAdapter.toJson(writer, value.trackingId)

    writer.name("trackingName")
    stringAdapter.toJson(writer, value.trackingName)

    writer.name("contentId")
    stringAdapter.toJson(writer, value.contentId)

    writer.name("contentType")
    stringAdapter.toJson(writer, value.contentType)

    writer.name("gameId")
    stringAdapter.toJson(writer, value.gameId)

    writer.name("upsellType")
    stringAdapter.toJson(writer, value.upsellType)

    writer.name("byline")
    stringAdapter.toJson(writer, value.byline)

    writer.name("leagueId")
    stringAdapter.toJson(writer, value.leagueId)

    writer.name("teamId")
    stringAdapter.toJson(writer, value.teamId)

    // Boolean and Int properties go through their own adapters, the same ones fromJson uses, so
    // both directions share one encoding.
    writer.name("isPersonalized")
    booleanAdapter.toJson(writer, value.isPersonalized)

    writer.name("personalizedType")
    stringAdapter.toJson(writer, value.personalizedType)

    writer.name("isCurated")
    booleanAdapter.toJson(writer, value.isCurated)

    writer.name("contentScore")
    intAdapter.toJson(writer, value.contentScore)

    writer.name("ruleName")
    stringAdapter.toJson(writer, value.ruleName)

    writer.name("contentRuleName")
    stringAdapter.toJson(writer, value.contentRuleName)

    writer.name("ruleNumber")
    stringAdapter.toJson(writer, value.ruleNumber)

    writer.name("categories")
    stringAdapter.toJson(writer, value.categories)

    writer.name("personalizationReason")
    stringAdapter.toJson(writer, value.personalizationReason)

    writer.name("presentationType")
    stringAdapter.toJson(writer, value.presentationType)

    writer.name("index")
    intAdapter.toJson(writer, value.index)

    writer.name("personalizedMetadataOverride")
    booleanAdapter.toJson(writer, value.personalizedMetadataOverride)

    writer.name("metadataOverrideTag")
    stringAdapter.toJson(writer, value.metadataOverrideTag)

    writer.name("metadataOverride")
    stringAdapter.toJson(writer, value.metadataOverride)

    writer.name("parentCardType")
    stringAdapter.toJson(writer, value.parentCardType)

    writer.name("tier")
    stringAdapter.toJson(writer, value.tier)

    writer.name("pageName")
    stringAdapter.toJson(writer, value.pageName)

    writer.name("appName")
    stringAdapter.toJson(writer, value.appName)

    writer.name("platform")
    stringAdapter.toJson(writer, value.platform)

    writer.name("language")
    stringAdapter.toJson(writer, value.language)

    writer.name("dataSourceIdentifier")
    stringAdapter.toJson(writer, value.dataSourceIdentifier)

    writer.name("section")
    stringAdapter.toJson(writer, value.section)

    writer.endObject()
  }

  /**
   * The 42 passed to buildString is only the builder's starting capacity; the returned text is the
   * same whatever that number is.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("VideoTracking").append(')')
    }
}
