/*
 * Reads and writes AdobeAnalyticsDto as a JSON object with Moshi, mapping each of the ten string
 * fields to a key of the same name. fromJson walks the object's keys, matches each against options
 * by position and hands the value to the one shared stringAdapter. toJson writes all ten keys in
 * the same fixed order. Keys not listed in options are skipped, so extra keys do not fail parsing,
 * and keys that are absent leave their field null.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdobeAnalyticsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdobeAnalyticsDto>() {
  /**
   * Positions here are the indices selectName returns, so index 0 is collectionType and 9 is
   * feedName; reordering this list means reordering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
       "collectionType",
       "collectionCategory",
       "collectionSize",
       "collectionId",
       "collectionTitle",
       "collectionIndex",
       "collectionItemType",
       "source",
       "contentType",
       "feedName")

  /**
   * One nullable String adapter serves all ten fields; the last argument is only a field name
   * passed to Moshi.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "collectionType")

  @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER", "LocalVariableName")
  override fun fromJson(reader: JsonReader): AdobeAnalyticsDto {
    // Every local starts as null, so a key absent from the JSON yields a null field; if a key
    // repeats, the last value read wins.
    var collectionType: String? = null
    var collectionCategory: String? = null
    var collectionSize: String? = null
    var collectionId: String? = null
    var collectionTitle: String? = null
    var collectionIndex: String? = null
    var collectionItemType: String? = null
    var source: String? = null
    var contentType: String? = null
    var feedName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> collectionType = stringAdapter.fromJson(reader)
        1 -> collectionCategory = stringAdapter.fromJson(reader)
        2 -> collectionSize = stringAdapter.fromJson(reader)
        3 -> collectionId = stringAdapter.fromJson(reader)
        4 -> collectionTitle = stringAdapter.fromJson(reader)
        5 -> collectionIndex = stringAdapter.fromJson(reader)
        6 -> collectionItemType = stringAdapter.fromJson(reader)
        7 -> source = stringAdapter.fromJson(reader)
        8 -> contentType = stringAdapter.fromJson(reader)
        9 -> feedName = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdobeAnalyticsDto(
        collectionType = collectionType,
        collectionCategory = collectionCategory,
        collectionSize = collectionSize,
        collectionId = collectionId,
        collectionTitle = collectionTitle,
        collectionIndex = collectionIndex,
        collectionItemType = collectionItemType,
        source = source,
        contentType = contentType,
        feedName = feedName
    )
  }

  /**
   * Requires a non-null value and always emits all ten names, even for null fields, leaving how a
   * null is written to stringAdapter.
   */
  override fun toJson(writer: JsonWriter, value_: AdobeAnalyticsDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("collectionType")
    stringAdapter.toJson(writer, value_.collectionType)
    writer.name("collectionCategory")
    stringAdapter.toJson(writer, value_.collectionCategory)
    writer.name("collectionSize")
    stringAdapter.toJson(writer, value_.collectionSize)
    writer.name("collectionId")
    stringAdapter.toJson(writer, value_.collectionId)
    writer.name("collectionTitle")
    stringAdapter.toJson(writer, value_.collectionTitle)
    writer.name("collectionIndex")
    stringAdapter.toJson(writer, value_.collectionIndex)
    writer.name("collectionItemType")
    stringAdapter.toJson(writer, value_.collectionItemType)
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("contentType")
    stringAdapter.toJson(writer, value_.contentType)
    writer.name("feedName")
    stringAdapter.toJson(writer, value_.feedName)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(44) {
      append("GeneratedJsonAdapter(").append("AdobeAnalyticsDto").append(')') }
}
