/*
 * Converts a MediaPlaybackSelectionPayload to and from a JSON object with five keys, using Moshi.
 * The constructor gets one delegate adapter per field type from the given Moshi instance, and both
 * directions reuse these delegates. fromJson reads keys in any order, passes each value to its
 * delegate, and builds the payload only after the object is closed. toJson writes all five keys in
 * a fixed order. playbackId and playback are required, while the other three fields may be null or
 * absent.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MediaPlaybackSelectionPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaPlaybackSelectionPayload>() {
  /**
   * selectName returns a key's index in this list, so the when branches 0 to 4 in fromJson depend
   * on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("playbackId", "playback",
      "allowedCreatives", "tveAuth", "allowedInsertionVisuals")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "playbackId")

  private val playbackSelectionPropertiesAdapter: JsonAdapter<PlaybackSelectionProperties> =
      moshi.adapter(PlaybackSelectionProperties::class.java, emptySet(), "playback")

  /**
   * The delegate is typed as nullable, so a JSON null is stored as null instead of being rejected.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "allowedCreatives")

  private val nullableTveAuthAdapter: JsonAdapter<TveAuth?> =
      moshi.adapter(TveAuth::class.java, emptySet(), "tveAuth")

  private val nullableListOfInsertionPointVisualElementTypeAdapter:
      JsonAdapter<List<InsertionPointVisualElementType>?> = moshi.adapter(
          Types.newParameterizedType(List::class.java,
              InsertionPointVisualElementType::class.java), emptySet(), "allowedInsertionVisuals")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("MediaPlaybackSelectionPayload").append(')')
  }

  override fun fromJson(reader: JsonReader): MediaPlaybackSelectionPayload {
      var playbackId: String? = null
      var playback: PlaybackSelectionProperties? = null
      var allowedCreatives: List<String>? = null
      var tveAuth: TveAuth? = null
      var allowedInsertionVisuals: List<InsertionPointVisualElementType>? = null
      reader.beginObject()
      while (reader.hasNext()) {
          // Unmatched keys give -1. If a key appears twice, the later value overwrites the earlier
          // one.
          when (reader.selectName(this.options)) {
            0 -> {
                playbackId = this.stringAdapter.fromJson(reader)
                // A key that is present but set to JSON null fails at once here, while a missing
                // key is only reported after the whole object has been read.
                if (playbackId == null) {
                    throw Util.unexpectedNull("playbackId", "playbackId", reader)
                }
            }
            1 -> {
                playback = this.playbackSelectionPropertiesAdapter.fromJson(reader)
                if (playback == null) {
                    throw Util.unexpectedNull("playback", "playback", reader)
                }
            }
            // For the three optional fields, an absent key leaves the value null.
            2 -> allowedCreatives = this.nullableListOfStringAdapter.fromJson(reader)
            3 -> tveAuth = this.nullableTveAuthAdapter.fromJson(reader)
            4 -> allowedInsertionVisuals =
                this.nullableListOfInsertionPointVisualElementTypeAdapter.fromJson(reader)
            -1 -> {
                // Unknown keys and their values are consumed and dropped, so extra input fields do
                // not cause an error.
                reader.skipName()
                reader.skipValue()
            }
          }
      }
      reader.endObject()
      // This runs after endObject, so a missing required key is reported with the reader
      // positioned past the object.
      if (playbackId == null) {
          throw Util.missingProperty("playbackId", "playbackId", reader)
      }
      if (playback == null) {
          throw Util.missingProperty("playback", "playback", reader)
      }
      // The non-null assertions cannot fail because of the two checks above.
      return MediaPlaybackSelectionPayload(playbackId!!, playback!!, allowedCreatives, tveAuth,
        allowedInsertionVisuals)
  }

  override fun toJson(writer: JsonWriter, value_: MediaPlaybackSelectionPayload?) {
      // Only non-null payloads are accepted. Callers that need to write null must wrap the adapter
      // with nullSafe().
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("playbackId")
      this.stringAdapter.toJson(writer, value_.playbackId)
      writer.name("playback")
      this.playbackSelectionPropertiesAdapter.toJson(writer, value_.playback)
      // When allowedCreatives is null, the delegate writes a null value. Whether the key then
      // appears in the output depends on the writer's serializeNulls setting.
      writer.name("allowedCreatives")
      this.nullableListOfStringAdapter.toJson(writer, value_.allowedCreatives)
      writer.name("tveAuth")
      this.nullableTveAuthAdapter.toJson(writer, value_.tveAuth)
      writer.name("allowedInsertionVisuals")
      this.nullableListOfInsertionPointVisualElementTypeAdapter.toJson(writer,
          value_.allowedInsertionVisuals)
      writer.endObject()
  }
}
