/*
 * Reads and writes PlaybackRightsTracking as a JSON object holding one required string,
 * playbackSessionId, through a String adapter taken from the given Moshi. fromJson skips every
 * other name and fails if the id is null or absent. toJson refuses a null value.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * {@link JsonAdapter} for {@link PlaybackRightsTracking}.
 * @see PlaybackRightsTracking
 */
class PlaybackRightsTrackingJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaybackRightsTracking>() {
  private val options: JsonReader.Options = JsonReader.Options.of("playbackSessionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "playbackSessionId")

  /**
   * 44 is the exact length of the result: a 21-character prefix, the 22-character class name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PlaybackRightsTracking").append(')')
    }

  override fun fromJson(reader: JsonReader): PlaybackRightsTracking {
    var playbackSessionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An id that is present but null throws unexpectedNull at once. A repeated key keeps the
        // last value.
        0 -> playbackSessionId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
      }
    }
    reader.endObject()
    // Reaching this point with no id means the key never appeared, so missingProperty is thrown.
    return PlaybackRightsTracking(
        playbackSessionId = playbackSessionId ?: throw Util.missingProperty("playbackSessionId",
            "playbackSessionId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlaybackRightsTracking?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("playbackSessionId")
    stringAdapter.toJson(writer, value_.playbackSessionId)
    writer.endObject()
  }
}
