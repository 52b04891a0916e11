/*
 * Converts ParamsVideo to and from a JSON object with the single required key "video". Unknown
 * keys are skipped. A missing "video" key or a null value makes fromJson throw instead of
 * returning.
 */
package com.solrotix.linklanguage.models

import com.solrotix.model.componentfeed.Video
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ParamsVideoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ParamsVideo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("video")

  private val videoAdapter: JsonAdapter<Video> = moshi.adapter(Video::class.java, emptySet(),
      "video")

  override fun toString(): String = "GeneratedJsonAdapter(ParamsVideo)"

  /**
   * The return type is non-null, because every path either builds a ParamsVideo or throws.
   */
  public override fun fromJson(reader: JsonReader): ParamsVideo {
    var video: Video? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for "video" fails here, while the key is being read.
          video = videoAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("video", "video", reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // This catches an object that ended without any "video" key.
    video = video ?: throw Util.missingProperty("video", "video", reader)
    return ParamsVideo(video)
  }

  public override fun toJson(writer: JsonWriter, value: ParamsVideo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("video")
    videoAdapter.toJson(writer, value.video)
    writer.endObject()
  }
}
