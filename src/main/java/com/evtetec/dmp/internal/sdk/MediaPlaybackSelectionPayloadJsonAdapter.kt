/*
 * Reads and writes MediaPlaybackSelectionPayload as a JSON object with five keys. One delegate
 * adapter per field type is created once from the Moshi instance, and fromJson matches each key
 * against a prebuilt options table by index. On reading, playbackId and playback are required,
 * while the other three fields may be null or absent.
 */
package com.evtetec.dmp.internal.sdk

import com.fentatia.paywall.redemption.Strings
import com.jalnovo.sdk.internal.media.InsertionPointVisualElementType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MediaPlaybackSelectionPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaPlaybackSelectionPayload>() {
  /**
   * The order of these names fixes the indices 0 to 4 that fromJson switches on, so any reordering
   * must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("playbackId", "playback",
      "allowedCreatives", "tveAuth", "allowedInsertionVisuals")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "playbackId")

  private val playbackSelectionPropertiesAdapter: JsonAdapter<PlaybackSelectionProperties> =
      moshi.adapter(PlaybackSelectionProperties::class.java, emptySet(), "playback")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "allowedCreatives")

  private val nullableTveAuthAdapter: JsonAdapter<TveAuth?> = moshi.adapter(TveAuth::class.java,
      emptySet(), "tveAuth")

  private val nullableListOfInsertionPointVisualElementTypeAdapter:
      JsonAdapter<List<InsertionPointVisualElementType>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, InsertionPointVisualElementType::class.java), emptySet(),
      "allowedInsertionVisuals")

  override fun toString(): String = Strings.buildString(51,
      "GeneratedJsonAdapter(MediaPlaybackSelectionPayload)")

  /**
   * Values collect in local variables, so keys may arrive in any order, and a repeated key keeps
   * its last value.
   */
  override fun fromJson(reader: JsonReader): MediaPlaybackSelectionPayload  {
    var playbackId: String? = null
    var playback: PlaybackSelectionProperties? = null
    var allowedCreatives: List<String>? = null
    var tveAuth: TveAuth? = null
    var allowedInsertionVisuals: List<InsertionPointVisualElementType>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in the options table, and that key is skipped together
      // with its value.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails at once. A field that is simply absent
        // is caught after the loop by missingProperty instead.
        0 -> playbackId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackId",
            "playbackId", reader)
        1 -> playback = playbackSelectionPropertiesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("playback", "playback", reader)
        2 -> allowedCreatives = nullableListOfStringAdapter.fromJson(reader)
        3 -> tveAuth = nullableTveAuthAdapter.fromJson(reader)
        4 -> allowedInsertionVisuals =
            nullableListOfInsertionPointVisualElementTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MediaPlaybackSelectionPayload(
        playbackId = playbackId ?: throw Util.missingProperty("playbackId", "playbackId", reader),
        playback = playback ?: throw Util.missingProperty("playback", "playback", reader),
        allowedCreatives = allowedCreatives,
        tveAuth = tveAuth,
        allowedInsertionVisuals = allowedInsertionVisuals
    )
  }

  /**
   * Writes all five names in a fixed order. A null optional field is written through its nullable
   * adapter, and Moshi's writer drops that name unless serializeNulls is enabled.
   */
  override fun toJson(writer: JsonWriter, value_: MediaPlaybackSelectionPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("playbackId")
    stringAdapter.toJson(writer, value_.playbackId)
    writer.name("playback")
    playbackSelectionPropertiesAdapter.toJson(writer, value_.playback)
    writer.name("allowedCreatives")
    nullableListOfStringAdapter.toJson(writer, value_.allowedCreatives)
    writer.name("tveAuth")
    nullableTveAuthAdapter.toJson(writer, value_.tveAuth)
    writer.name("allowedInsertionVisuals")
    nullableListOfInsertionPointVisualElementTypeAdapter.toJson(writer, value_.allowedInsertionVisuals)
    writer.endObject()
  }
}
