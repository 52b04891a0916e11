/*
 * Reads and writes MediaXPause as a JSON object, handing each field to a sub-adapter that the
 * constructor takes from Moshi. fromJson walks the object key by key, matches each name by its
 * position in options, keeps the values in locals, and builds the data class once the object
 * closes. toJson writes all five keys in a fixed order. Only index is required; the other fields
 * may be null or absent.
 */
package com.jalvivik.nve.player.mel.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MediaXPauseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaXPause>() {
  /**
   * Positions in this table are the indices that selectName returns below, so reordering the names
   * changes which branch handles which key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "format", "index",
      "click_url", "open_measurement_vendors")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet<Annotation>(), "id")

  /**
   * index is a primitive Int, so a JSON null for it is rejected rather than stored.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet<Annotation>(), "index")

  private val nullableListOfMediaXOpenMeasurementVendorAdapter:
      JsonAdapter<List<MediaXOpenMeasurementVendor>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MediaXOpenMeasurementVendor::class.java), emptySet<Annotation>(),
      "openMeasurementVendors")

  public override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(MediaXPause)") }

  public override fun fromJson(reader: JsonReader): MediaXPause {
    // Every local starts as null so an absent key can be told apart from one that was read; index
    // uses Int? for that reason.
    var id: String? = null
    var format: String? = null
    var index: Int? = null
    var clickUrl: String? = null
    var openMeasurementVendors: List<MediaXOpenMeasurementVendor>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName gives -1 for a name not in options; the name and its whole value are
          // skipped, so unknown keys are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> format = nullableStringAdapter.fromJson(reader)
        // An explicit null throws at once: {"index": null} fails here, while a missing index fails
        // only after the loop.
        2 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
        3 -> clickUrl = nullableStringAdapter.fromJson(reader)
        4 -> openMeasurementVendors = nullableListOfMediaXOpenMeasurementVendorAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // For {"id":"p1"} index is still null here and missingProperty is thrown; absent nullable
    // fields simply stay null.
    return MediaXPause(
        id = id,
        format = format,
        index = index ?: throw Util.missingProperty("index", "index", reader),
        clickUrl = clickUrl,
        openMeasurementVendors = openMeasurementVendors
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MediaXPause?) {
    // Null values are refused here; wrapping the adapter with nullSafe() handles them before this
    // point.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable fields are passed on as null, so whether a null entry is emitted is up to the
    // writer.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("format")
    nullableStringAdapter.toJson(writer, value_.format)
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.name("click_url")
    nullableStringAdapter.toJson(writer, value_.clickUrl)
    writer.name("open_measurement_vendors")
    nullableListOfMediaXOpenMeasurementVendorAdapter.toJson(writer, value_.openMeasurementVendors)
    writer.endObject()
  }
}
