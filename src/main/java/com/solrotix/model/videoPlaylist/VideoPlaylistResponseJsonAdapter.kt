/*
 * Reads and writes VideoPlaylistResponse as a JSON object whose one required key, content, is
 * handed to the VideoPlaylistContent adapter. Unlike that adapter, it has no default to fall back
 * on, so it needs no bit mask or reflective constructor.
 */
package com.solrotix.model.videoPlaylist

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class VideoPlaylistResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<VideoPlaylistResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  private val contentAdapter: JsonAdapter<VideoPlaylistContent> =
      moshi.adapter(VideoPlaylistContent::class.java, emptySet(), "content")

  override fun fromJson(reader: JsonReader): VideoPlaylistResponse? {
    reader.beginObject()
    var content: VideoPlaylistContent? = null
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null fails here, while a missing key fails after the loop; unknown keys are
        // skipped, and a repeated content key keeps the last value.
        0 -> content = contentAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("content", "content", reader)
      }
    }
    reader.endObject()
    return VideoPlaylistResponse(
      content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: VideoPlaylistResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    // The content key is written unconditionally, so the output always contains it.
    contentAdapter.toJson(writer, value.content)
    writer.endObject()
  }

  public override fun toString(): String = Strings.buildString(43,
      "GeneratedJsonAdapter(VideoPlaylistResponse)")
}
