/*
 * Maps VideoStreamsDto to and from a JSON object with a single combined key, passing its value to
 * the Moshi adapter for VideoStreamDto. fromJson skips every other key and yields a null combined
 * when the key is absent. toJson always writes the key and throws on a null root value.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VideoStreamsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoStreamsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("combined")

  private val combinedAdapter: JsonAdapter<VideoStreamDto?> = moshi.adapter(VideoStreamDto::class.java,
      emptySet(), "combined")

  public override fun fromJson(reader: JsonReader): VideoStreamsDto {
    var combined: VideoStreamDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Delegates the nested object, so the whole link and thumbnail tree is read in this one
        // call.
        0 -> combined = combinedAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VideoStreamsDto(
        combined = combined
    )
  }

  public override fun toJson(writer: JsonWriter, value: VideoStreamsDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("combined")
    combinedAdapter.toJson(writer, value.combined)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("VideoStreamsDto").append(')')
    }
}
