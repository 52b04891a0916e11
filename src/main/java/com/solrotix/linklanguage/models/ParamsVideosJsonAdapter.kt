/*
 * Converts ParamsVideos to and from a JSON object whose required key "videos" holds a JSON array.
 * Elements are handled by the Video adapter through an array adapter. Unknown keys are skipped. A
 * missing key or a null array makes fromJson throw.
 */
package com.solrotix.linklanguage.models

import com.solrotix.model.componentfeed.Video
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ParamsVideosJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ParamsVideos>() {
  private val options: JsonReader.Options = JsonReader.Options.of("videos")

  /**
   * Types.arrayOf builds the Video[] type, so Moshi returns an array adapter that uses the Video
   * adapter for each element.
   */
  private val videosAdapter: JsonAdapter<Array<Video>> =
      moshi.adapter(Types.arrayOf(Video::class.java), emptySet(), "videos")

  override fun toString(): String = "GeneratedJsonAdapter(ParamsVideos)"

  public override fun fromJson(reader: JsonReader): ParamsVideos {
    var videos: Array<Video>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for the whole array is rejected here; an empty array is accepted.
          videos = videosAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("videos", "videos", reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // The object ended without a "videos" key.
    videos = videos ?: throw Util.missingProperty("videos", "videos", reader)
    return ParamsVideos(videos)
  }

  public override fun toJson(writer: JsonWriter, value: ParamsVideos?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("videos")
    videosAdapter.toJson(writer, value.videos)
    writer.endObject()
  }
}
