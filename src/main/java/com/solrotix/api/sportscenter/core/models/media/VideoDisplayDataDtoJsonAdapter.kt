/*
 * Converts VideoDisplayDataDto to and from a JSON object whose one known key, "streams", is handed
 * to the VideoStreamsDto adapter from Moshi. Other keys are skipped, and toJson writes only that
 * key.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * streams is required: an absent or null "streams" fails.
 */
class VideoDisplayDataDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoDisplayDataDto>() {
  /**
   * selectName returns 0 for "streams" and -1 for any other key.
   */
  val options: JsonReader.Options = JsonReader.Options.of("streams")

  val streamsAdapter: JsonAdapter<VideoStreamsDto> = moshi.adapter(VideoStreamsDto::class.java, emptySet(), "streams")

  override fun fromJson(reader: JsonReader): VideoDisplayDataDto {
    var streams: VideoStreamsDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> streams = streamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streams", "streams", reader)
      }
    }
    reader.endObject()
    // A streams value that is still null after the loop means the key never appeared, as in
    // {"other":1}, and reading fails here instead of building a model.
    return VideoDisplayDataDto(
            streams = streams ?: throw Util.missingProperty("streams", "streams", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: VideoDisplayDataDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("streams")
    streamsAdapter.toJson(writer, value.streams)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(VideoDisplayDataDto)"
}
