/*
 * Maps VideoStreamThumbnailDto to and from a JSON object whose keys are the literal strings 9:16
 * and 16:9 rather than the property names. fromJson reads keys in any order, skips unknown ones
 * and leaves absent ones null. toJson writes both keys, nulls included, and throws on a null root
 * value.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VideoStreamThumbnailDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoStreamThumbnailDto>() {
  /**
   * Position 0 is 9:16 and position 1 is 16:9, matching the branches in fromJson and the names
   * written by toJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("9:16", "16:9")

  /**
   * One nullable String adapter serves both keys because both properties have the same type.
   */
  private val aspectRatio9x16Adapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "aspectRatio9x16")

  public override fun fromJson(reader: JsonReader): VideoStreamThumbnailDto {
    var aspectRatio9x16: String? = null
    var aspectRatio16x9: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> aspectRatio9x16 = aspectRatio9x16Adapter.fromJson(reader)
        1 -> aspectRatio16x9 = aspectRatio9x16Adapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VideoStreamThumbnailDto(
        aspectRatio9x16 = aspectRatio9x16,
        aspectRatio16x9 = aspectRatio16x9
    )
  }

  public override fun toJson(writer: JsonWriter, value: VideoStreamThumbnailDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("9:16")
    aspectRatio9x16Adapter.toJson(writer, value.aspectRatio9x16)
    writer.name("16:9")
    aspectRatio9x16Adapter.toJson(writer, value.aspectRatio16x9)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("VideoStreamThumbnailDto").append(')')
    }
}
