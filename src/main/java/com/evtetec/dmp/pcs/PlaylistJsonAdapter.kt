/*
 * Converts Playlist to and from a JSON object with two optional SlideDuration values. One
 * SlideDuration adapter from Moshi serves both names, and the index that selectName returns picks
 * which field gets the value. Reading skips unknown names and leaves any missing value null.
 * Writing always emits both names, maxSlideDuration first and then maxSlideDurationMultiView.
 */
package com.evtetec.dmp.pcs

import com.jalnovo.sdk.media.SlideDuration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class PlaylistJsonAdapter(moshi: Moshi) : JsonAdapter<Playlist>() {
  private val options: JsonReader.Options = JsonReader.Options.of("maxSlideDuration",
      "maxSlideDurationMultiView")

  /**
   * One adapter instance is shared by both fields because they have the same type and no qualifier
   * annotations.
   */
  private val nullableSlideDurationAdapter: JsonAdapter<SlideDuration?> =
      moshi.adapter(SlideDuration::class.java, emptySet(), "maxSlideDuration")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Playlist").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): Playlist {
    var maxSlideDuration: SlideDuration? = null
    var maxSlideDurationMultiView: SlideDuration? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For an input of {"maxSlideDurationMultiView": ...} alone, only index 1 is taken, so
        // maxSlideDuration stays null in the result.
        0 -> maxSlideDuration = nullableSlideDurationAdapter.fromJson(reader)
        1 -> maxSlideDurationMultiView = nullableSlideDurationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Playlist(
        maxSlideDuration = maxSlideDuration,
        maxSlideDurationMultiView = maxSlideDurationMultiView
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: Playlist?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("maxSlideDuration")
    nullableSlideDurationAdapter.toJson(writer, value_.maxSlideDuration)
    writer.name("maxSlideDurationMultiView")
    nullableSlideDurationAdapter.toJson(writer, value_.maxSlideDurationMultiView)
    writer.endObject()
  }
}
