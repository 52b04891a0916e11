/*
 * Reads and writes a FontMapper as a JSON object with the single key font-family, passing its
 * string value to a nullable string adapter obtained from the given Moshi.
 */
package com.fentatia.player.subtitle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FontMapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FontMapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("font-family")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "fontFamily")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("FontMapper").append(')') }

  public override fun fromJson(reader: JsonReader): FontMapper {
    var fontFamily: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is font-family; any other key is skipped along with its value, and a repeated
      // font-family overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          fontFamily = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent font-family key leaves fontFamily null, exactly as an explicit JSON null does.
    return FontMapper(
        fontFamily = fontFamily
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FontMapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("font-family")
    // A null fontFamily is written through nullValue, so the key shows up only if the writer
    // serializes nulls.
    nullableStringAdapter.toJson(writer, value_.fontFamily)
    writer.endObject()
  }
}
