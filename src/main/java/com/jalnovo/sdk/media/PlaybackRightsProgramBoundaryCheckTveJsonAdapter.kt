/*
 * Converts PlaybackRightsProgramBoundaryCheckTve to and from a JSON object with Moshi. The
 * constructor takes one nested adapter per field type from the given Moshi. fromJson reads each
 * known name into a local variable and then builds the object, while toJson writes the four fields
 * in a fixed order. airing, playbackRights and playbackId are required, and tveAuth may be null or
 * absent.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * {@link JsonAdapter} for {@link PlaybackRightsProgramBoundaryCheckTve}.
 * @see PlaybackRightsProgramBoundaryCheckTve
 */
class PlaybackRightsProgramBoundaryCheckTveJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaybackRightsProgramBoundaryCheckTve>() {
  /**
   * The order here must match the when branches in fromJson: selectName returns 0 for airing
   * through 3 for tveAuth, or -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("airing", "playbackRights",
      "playbackId", "tveAuth")

  private val playbackRightsAiringAdapter: JsonAdapter<PlaybackRightsAiring> =
      moshi.adapter(PlaybackRightsAiring::class.java, emptySet(), "airing")

  private val playbackRightsCheckAdapter: JsonAdapter<PlaybackRightsCheck> =
      moshi.adapter(PlaybackRightsCheck::class.java, emptySet(), "playbackRights")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "playbackId")

  private val nullableTveAuthAdapter: JsonAdapter<TveAuth?> = moshi.adapter(TveAuth::class.java,
      emptySet(), "tveAuth")

  /**
   * The capacity of 59 is the exact length of the built text: 21 for the prefix, 37 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("PlaybackRightsProgramBoundaryCheckTve").append(')')
    }

  override fun fromJson(reader: JsonReader): PlaybackRightsProgramBoundaryCheckTve {
    var airing: PlaybackRightsAiring? = null
    var playbackRights: PlaybackRightsCheck? = null
    var playbackId: String? = null
    var tveAuth: TveAuth? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a name appears twice in the object, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required field fails here with unexpectedNull. A field that
        // is absent altogether fails after the loop instead.
        0 -> airing = playbackRightsAiringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "airing", "airing", reader)
        1 -> playbackRights = playbackRightsCheckAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("playbackRights", "playbackRights", reader)
        2 -> playbackId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackId",
            "playbackId", reader)
        3 -> tveAuth = nullableTveAuthAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Any required field still null at this point never appeared in the object, so missingProperty
    // is thrown. An absent tveAuth simply stays null.
    return PlaybackRightsProgramBoundaryCheckTve(
        airing = airing ?: throw Util.missingProperty("airing", "airing", reader),
        playbackRights = playbackRights ?: throw Util.missingProperty("playbackRights",
            "playbackRights", reader),
        playbackId = playbackId ?: throw Util.missingProperty("playbackId", "playbackId", reader),
        tveAuth = tveAuth)
  }

  override fun toJson(writer: JsonWriter, value_: PlaybackRightsProgramBoundaryCheckTve?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("airing")
    playbackRightsAiringAdapter.toJson(writer, value_.airing)
    writer.name("playbackRights")
    playbackRightsCheckAdapter.toJson(writer, value_.playbackRights)
    writer.name("playbackId")
    stringAdapter.toJson(writer, value_.playbackId)
    // The tveAuth name is written even when the value is null. With Moshi's usual null-safe
    // adapters, the writer then drops the pair unless serializeNulls is on.
    writer.name("tveAuth")
    nullableTveAuthAdapter.toJson(writer, value_.tveAuth)
    writer.endObject()
  }
}
