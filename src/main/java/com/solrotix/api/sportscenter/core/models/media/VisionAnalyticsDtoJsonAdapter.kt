/*
 * Converts a VisionAnalyticsDto to and from a JSON object for Moshi. fromJson walks the object's
 * names, matches each against the options table, decodes the value with the one shared String
 * adapter, and builds the DTO once the object ends. toJson writes the eight fields back in the
 * same fixed order. Any field absent from the input stays null, and names outside the table are
 * skipped.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VisionAnalyticsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VisionAnalyticsDto>() {
  /**
   * The position of each name here is the index selectName returns, so this order must stay in
   * step with the branches 0 to 7 in fromJson.
   */
  public val options: JsonReader.Options = JsonReader.Options.of("collectionId",
      "collectionIdType", "clubhouse", "contentId", "contentIdType", "contentTitle",
      "originalPublishDate", "lastModified")

  /**
   * All eight fields are strings, so this single adapter handles every one of them.
   */
  public val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "collectionId")

  /**
   * The locals default to null, so an empty object {} yields a DTO with all fields null. If a name
   * repeats, the last value read wins.
   */
  public override fun fromJson(reader: JsonReader): VisionAnalyticsDto {
    var collectionId: String? = null
    var collectionIdType: String? = null
    var clubhouse: String? = null
    var contentId: String? = null
    var contentIdType: String? = null
    var contentTitle: String? = null
    var originalPublishDate: String? = null
    var lastModified: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> collectionId = stringAdapter.fromJson(reader)
        1 -> collectionIdType = stringAdapter.fromJson(reader)
        2 -> clubhouse = stringAdapter.fromJson(reader)
        3 -> contentId = stringAdapter.fromJson(reader)
        4 -> contentIdType = stringAdapter.fromJson(reader)
        5 -> contentTitle = stringAdapter.fromJson(reader)
        6 -> originalPublishDate = stringAdapter.fromJson(reader)
        7 -> lastModified = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next name, so the loop
          // carries on cleanly.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so any enclosing reader can continue after this object.
    reader.endObject()
    return VisionAnalyticsDto(
      collectionId = collectionId,
      collectionIdType = collectionIdType,
      clubhouse = clubhouse,
      contentId = contentId,
      contentIdType = contentIdType,
      contentTitle = contentTitle,
      originalPublishDate = originalPublishDate,
      lastModified = lastModified
    )
  }

  /**
   * Throws on a null DTO because this adapter never writes a JSON null for the whole object; use
   * nullSafe() when null must be allowed.
   */
  public override fun toJson(writer: JsonWriter, value: VisionAnalyticsDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // The name is written for every field even when its value is null; whether that null is
    // written out is decided by the writer's settings.
    writer.beginObject()
    writer.name("collectionId")
    stringAdapter.toJson(writer, value.collectionId)

    writer.name("collectionIdType")
    stringAdapter.toJson(writer, value.collectionIdType)

    writer.name("clubhouse")
    stringAdapter.toJson(writer, value.clubhouse)

    writer.name("contentId")
    stringAdapter.toJson(writer, value.contentId)

    writer.name("contentIdType")
    stringAdapter.toJson(writer, value.contentIdType)

    writer.name("contentTitle")
    stringAdapter.toJson(writer, value.contentTitle)

    writer.name("originalPublishDate")
    stringAdapter.toJson(writer, value.originalPublishDate)

    writer.name("lastModified")
    stringAdapter.toJson(writer, value.lastModified)

    writer.endObject()
  }

  /**
   * The 48 is only an initial capacity for the builder and does not limit or pad the returned
   * text.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("VisionAnalyticsDto").append(')')
    }
}
