/*
 * Reads and writes Playlist as a JSON object, with one SlideDuration adapter shared by both
 * properties. Both constructor parameters are nullable and have no defaults, so fromJson needs no
 * mask or reflection. It collects whatever matching keys appear, skips unknown names together with
 * their values, and builds the object directly.
 */
package com.evtetec.dmp.internal.pcs

import com.fentatia.paywall.redemption.Strings
import com.jalnovo.sdk.media.SlideDuration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PlaylistJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Playlist>() {
  private val options: JsonReader.Options = JsonReader.Options.of("maxSlideDuration",
      "maxSlideDurationMultiView")

  private val nullableSlideDurationAdapter: JsonAdapter<SlideDuration?> =
      moshi.adapter(SlideDuration::class.java, emptySet(), "maxSlideDuration")

  public override fun toString(): String = Strings.buildString(30,
      "GeneratedJsonAdapter(Playlist)")

  public override fun fromJson(reader: JsonReader): Playlist {
    var maxSlideDuration: SlideDuration? = null
    var maxSlideDurationMultiView: SlideDuration? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key absent from the input leaves its local null, so {} decodes to Playlist(null, null).
      // A repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> maxSlideDuration = nullableSlideDurationAdapter.fromJson(reader)
        1 -> maxSlideDurationMultiView = nullableSlideDurationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        else -> {}
      }
    }
    reader.endObject()
    return Playlist(
        maxSlideDuration = maxSlideDuration,
        maxSlideDurationMultiView = maxSlideDurationMultiView
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Playlist?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are always written. A null duration is passed to the adapter, and the writer's
    // serializeNulls setting decides whether it appears in the output.
    writer.beginObject()
    writer.name("maxSlideDuration")
    nullableSlideDurationAdapter.toJson(writer, value_.maxSlideDuration)
    writer.name("maxSlideDurationMultiView")
    nullableSlideDurationAdapter.toJson(writer, value_.maxSlideDurationMultiView)
    writer.endObject()
  }
}
