/*
 * Maps VideoTimeRestrictions to and from a JSON object with embargoDate and expirationDate keys,
 * both read as nullable strings in any order. Unknown keys are skipped and absent ones stay null.
 * toJson writes both keys, nulls included, and throws on a null root value.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VideoTimeRestrictionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoTimeRestrictions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("embargoDate", "expirationDate")

  /**
   * Also reads and writes expirationDate, since both fields are nullable strings.
   */
  private val embargoDateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "embargoDate")

  public override fun fromJson(reader: JsonReader): VideoTimeRestrictions {
    var embargoDate: String? = null
    var expirationDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> embargoDate = embargoDateAdapter.fromJson(reader)
        1 -> expirationDate = embargoDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must come before skipValue because the reader is still positioned on the
          // unmatched name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VideoTimeRestrictions(
        embargoDate = embargoDate,
        expirationDate = expirationDate
    )
  }

  public override fun toJson(writer: JsonWriter, value: VideoTimeRestrictions?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("embargoDate")
    embargoDateAdapter.toJson(writer, value.embargoDate)
    writer.name("expirationDate")
    embargoDateAdapter.toJson(writer, value.expirationDate)
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("VideoTimeRestrictions").append(')') }
}
