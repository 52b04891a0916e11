/*
 * Converts VodConfig to and from a JSON object with a single "slugDuration" name, whose value goes
 * through the SlugDuration adapter that Moshi supplies. Reading skips unknown names and throws
 * when slugDuration is null or missing, so the constructor never sees null. Writing always emits
 * the name.
 */
package com.evtetec.dmp.pcs

import com.jalnovo.sdk.media.SlugDuration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class VodConfigJsonAdapter(moshi: Moshi) : JsonAdapter<VodConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("slugDuration")

  /**
   * The type is declared non-null, yet fromJson can still return null for a JSON null, and the
   * check below turns that into an error.
   */
  private val slugDurationAdapter: JsonAdapter<SlugDuration> =
      moshi.adapter(SlugDuration::class.java, emptySet(), "slugDuration")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("VodConfig").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): VodConfig {
    var slugDuration: SlugDuration? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          slugDuration = slugDurationAdapter.fromJson(reader)
          if (slugDuration == null) {
            throw Util.unexpectedNull("slugDuration", "slugDuration", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its whole value, nested objects included, leaves the reader
          // at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (slugDuration == null) {
      throw Util.missingProperty("slugDuration", "slugDuration", reader)
    }
    return VodConfig(
        slugDuration = slugDuration
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: VodConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slugDuration")
    slugDurationAdapter.toJson(writer, value_.slugDuration)
    writer.endObject()
  }
}
