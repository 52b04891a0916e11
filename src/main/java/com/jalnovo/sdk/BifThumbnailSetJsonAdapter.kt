/*
 * Converts BifThumbnailSet to and from JSON through Moshi. fromJson matches each name against
 * options and passes the value to an adapter fetched from the Moshi instance at construction. It
 * holds each value in a local until the closing brace, then builds the object, failing if width,
 * height or presentations never appeared. toJson writes the four names in a fixed order.
 */
package com.jalnovo.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BifThumbnailSetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BifThumbnailSet>() {
  /**
   * Each name's index here is its branch number in fromJson, so reordering these names means
   * renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("thumbnailWidth",
      "thumbnailHeight", "presentations", "resolution")

  /**
   * One long adapter serves both width and height.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "thumbnailWidth")

  private val listOfPresentationAdapter: JsonAdapter<List<Presentation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Presentation::class.java),
      emptySet(), "presentations")

  private val nullableThumbnailResolutionAdapter: JsonAdapter<ThumbnailResolution?> =
      moshi.adapter(ThumbnailResolution::class.java, emptySet(), "resolution")

  /**
   * The capacity is the label's exact length: 21 characters for the prefix, 15 for the class name
   * and 1 for the parenthesis make 37, so the builder never grows.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BifThumbnailSet").append(')') }

  override fun fromJson(reader: JsonReader): BifThumbnailSet {
    // A null local means the key has not been seen yet; a key given twice keeps its later value,
    // since each branch only reassigns.
    var thumbnailWidth: Long? = null
    var thumbnailHeight: Long? = null
    var presentations: List<Presentation>? = null
    var resolution: ThumbnailResolution? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for width fails here, naming the property and the reader's path, instead of
        // counting as absent.
        0 -> thumbnailWidth = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "thumbnailWidth", "thumbnailWidth", reader)
        1 -> thumbnailHeight = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "thumbnailHeight", "thumbnailHeight", reader)
        2 -> presentations = listOfPresentationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("presentations", "presentations", reader)
        // Resolution may be null or absent, and both leave it null.
        3 -> resolution = nullableThumbnailResolutionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value is skipped, including nested objects or arrays, so the reader is left
          // at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent required keys are caught only here, after the object is read, and in declaration
    // order; for example {"thumbnailWidth":160,"presentations":[]} fails on thumbnailHeight.
    return BifThumbnailSet(
        thumbnailWidth = thumbnailWidth ?: throw Util.missingProperty("thumbnailWidth",
            "thumbnailWidth", reader),
        thumbnailHeight = thumbnailHeight ?: throw Util.missingProperty("thumbnailHeight",
            "thumbnailHeight", reader),
        presentations = presentations ?: throw Util.missingProperty("presentations",
            "presentations", reader),
        resolution = resolution
    )
  }

  override fun toJson(writer: JsonWriter, value_: BifThumbnailSet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("thumbnailWidth")
    longAdapter.toJson(writer, value_.thumbnailWidth)
    writer.name("thumbnailHeight")
    longAdapter.toJson(writer, value_.thumbnailHeight)
    writer.name("presentations")
    listOfPresentationAdapter.toJson(writer, value_.presentations)
    // The name is written even when resolution is null; a writer that does not serialize nulls
    // then drops the pair.
    writer.name("resolution")
    nullableThumbnailResolutionAdapter.toJson(writer, value_.resolution)
    writer.endObject()
  }
}
