/*
 * Reads and writes VideoStreamDto as a JSON object with the keys link and thumbnail, passing each
 * value to a nested Moshi adapter obtained once at construction. fromJson fills local variables as
 * names arrive in any order, skips unknown names and builds the DTO at the end, so absent keys
 * stay null. toJson always writes both keys, nulls included, and throws on a null root value.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VideoStreamDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoStreamDto>() {
  /**
   * Index order must match the when branches in fromJson: 0 is link, 1 is thumbnail.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link", "thumbnail")

  private val linkAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "link")

  private val thumbnailAdapter: JsonAdapter<VideoStreamThumbnailDto?> =
      moshi.adapter(VideoStreamThumbnailDto::class.java, emptySet(), "thumbnail")

  public override fun fromJson(reader: JsonReader): VideoStreamDto {
    var link: String? = null
    var thumbnail: VideoStreamThumbnailDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> link = linkAdapter.fromJson(reader)
        1 -> thumbnail = thumbnailAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VideoStreamDto(
        link = link,
        thumbnail = thumbnail
    )
  }

  public override fun toJson(writer: JsonWriter, value: VideoStreamDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    linkAdapter.toJson(writer, value.link)
    writer.name("thumbnail")
    thumbnailAdapter.toJson(writer, value.thumbnail)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("VideoStreamDto").append(')') }
}
