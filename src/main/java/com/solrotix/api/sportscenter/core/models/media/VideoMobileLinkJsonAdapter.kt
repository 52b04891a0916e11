/*
 * Converts VideoMobileLink to and from JSON, reading and writing its three optional URI fields
 * through one shared VideoMobileLinkUri adapter. Unlike the other adapters here it keeps no error
 * set, so absent, null or unknown keys never fail the read, and an absent key leaves its field
 * null.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


public class VideoMobileLinkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoMobileLink>() {
  private val options: JsonReader.Options = JsonReader.Options.of("progressiveDownload", "source",
      "streaming")

  /**
   * Reused for all three keys, since they share the same nullable type.
   */
  private val uriAdapter: JsonAdapter<VideoMobileLinkUri?> =
      moshi.adapter(VideoMobileLinkUri::class.java, emptySet(), "progressiveDownload")

  public override fun fromJson(reader: JsonReader): VideoMobileLink {
    var _reader: JsonReader = reader
    _reader.beginObject()
    var progressiveDownload: VideoMobileLinkUri? = null
    var source: VideoMobileLinkUri? = null
    var streaming: VideoMobileLinkUri? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
        // A repeated key overwrites the earlier value, and an explicit null is stored as null.
        0 -> progressiveDownload = uriAdapter.fromJson(_reader)
        1 -> source = uriAdapter.fromJson(_reader)
        2 -> streaming = uriAdapter.fromJson(_reader)
      }
    }
    _reader.endObject()
    return VideoMobileLink(
        progressiveDownload = progressiveDownload,
        source = source,
        streaming = streaming
    )
  }

  public override fun toJson(writer: JsonWriter, value: VideoMobileLink?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its field is null; the null value is passed to uriAdapter
    // rather than skipped.
    writer.name("progressiveDownload")
    uriAdapter.toJson(writer, value.progressiveDownload)
    writer.name("source")
    uriAdapter.toJson(writer, value.source)
    writer.name("streaming")
    uriAdapter.toJson(writer, value.streaming)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(VideoMobileLink)"
}
