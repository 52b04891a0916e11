/*
 * Reads and writes MediaXBreak as a JSON object under its snake_case keys. fromJson scans keys in
 * any order and skips unknown ones. It requires id, content_type and start_position with non-null
 * values. end_position, planned_duration and seekable_state may be null or absent, and in either
 * case they become null. No defaults are involved, so the primary constructor is always called
 * directly. toJson writes the six keys in the same order as options.
 */
package com.jalvivik.nve.player.mel.adapter

import com.jalvivik.androidmediaplugin.data.BreakContentType2
import com.jalvivik.androidmediaplugin.data.SeekableState2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MediaXBreakJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaXBreak>() {
  /**
   * Keys are matched by their JSON names, not the Kotlin names: "id" maps to 0 through
   * "seekable_state" to 5, and any other key maps to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "content_type", "start_position", "end_position", "planned_duration", "seekable_state")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val contentTypeAdapter: JsonAdapter<BreakContentType2> =
      moshi.adapter(BreakContentType2::class.java, emptySet(), "type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "startPositionMs")

  /**
   * javaObjectType requests the boxed Long so that this adapter can carry null, unlike
   * longAdapter, which serves only the required start_position.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "endPositionMs")

  private val nullableSeekableStateAdapter: JsonAdapter<SeekableState2?> =
      moshi.adapter(SeekableState2::class.java, emptySet(), "seekableState")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MediaXBreak").append(')') }

  override fun fromJson(reader: JsonReader): MediaXBreak {
    var id: String? = null
    var type: BreakContentType2? = null
    var startPositionMs: Long? = null
    var endPositionMs: Long? = null
    var plannedDurationMs: Long? = null
    var seekableState: SeekableState2? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // The Kotlin name "type" and the JSON key "content_type" are both passed, so an error can
        // report each.
        1 -> type = contentTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "content_type", reader)
        // Only a non-null number is accepted here; a JSON null throws, although a missing key is
        // reported only after the whole object has been read.
        2 -> startPositionMs = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("startPositionMs", "start_position", reader)
        // An explicit null and a missing key both leave endPositionMs null, so the two cases
        // cannot be told apart after parsing.
        3 -> endPositionMs = nullableLongAdapter.fromJson(reader)
        4 -> plannedDurationMs = nullableLongAdapter.fromJson(reader)
        5 -> seekableState = nullableSeekableStateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required properties are checked only after the closing brace, so a repeated key keeps its
    // last value.
    reader.endObject()
    return MediaXBreak(
        id = id ?:
            throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "content_type", reader),
        startPositionMs = startPositionMs ?:
            throw Util.missingProperty("startPositionMs", "start_position", reader),
        endPositionMs = endPositionMs,
        plannedDurationMs = plannedDurationMs,
        seekableState = seekableState
    )
  }

  /**
   * Keys use the JSON names, so passing this output back through fromJson maps each value to the
   * same property.
   */
  override fun toJson(writer: JsonWriter, value_: MediaXBreak?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("content_type")
    contentTypeAdapter.toJson(writer, value_.type)
    writer.name("start_position")
    longAdapter.toJson(writer, value_.startPositionMs)
    writer.name("end_position")
    nullableLongAdapter.toJson(writer, value_.endPositionMs)
    writer.name("planned_duration")
    nullableLongAdapter.toJson(writer, value_.plannedDurationMs)
    writer.name("seekable_state")
    nullableSeekableStateAdapter.toJson(writer, value_.seekableState)
    writer.endObject()
  }
}
