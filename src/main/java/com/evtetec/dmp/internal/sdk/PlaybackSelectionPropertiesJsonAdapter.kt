/*
 * Converts PlaybackSelectionProperties to and from a JSON object with four keys, handing each
 * value to an adapter obtained from the Moshi instance at construction. Reading collects values
 * into locals while keys arrive in any order, then builds the object after the closing brace, so
 * the required-field checks run only once the whole object is consumed. Writing emits the four
 * keys in a fixed order.
 */
package com.evtetec.dmp.internal.sdk

import com.jalnovo.sdk.media.PlaybackSelectionPreferences
import com.jalnovo.sdk.media.PlaybackSelectionTracking
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PlaybackSelectionPropertiesJsonAdapter(moshi: Moshi): JsonAdapter<PlaybackSelectionProperties>() {
  /**
   * Indices 0 to 3 here must stay in step with the branches in fromJson; reordering the names
   * would route values to the wrong adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attributes", "tracking",
      "adTracking", "preferences")

  private val playbackSelectionAttributesAdapter: JsonAdapter<PlaybackSelectionAttributes> =
      moshi.adapter<PlaybackSelectionAttributes>(PlaybackSelectionAttributes::class.java,
      emptySet(), "attributes")

  private val playbackSelectionTrackingAdapter: JsonAdapter<PlaybackSelectionTracking> =
      moshi.adapter<PlaybackSelectionTracking>(PlaybackSelectionTracking::class.java, emptySet(),
      "tracking")

  /**
   * Typed nullable so a JSON null or an absent key leaves adTracking null instead of failing,
   * unlike the two required adapters above.
   */
  private val nullablePlaybackSelectionAdTrackingAdapter:
      JsonAdapter<PlaybackSelectionAdTracking?> =
      moshi.adapter<PlaybackSelectionAdTracking?>(PlaybackSelectionAdTracking::class.java,
          emptySet(), "adTracking")

  private val nullablePlaybackSelectionPreferencesAdapter:
      JsonAdapter<PlaybackSelectionPreferences?> =
      moshi.adapter<PlaybackSelectionPreferences?>(PlaybackSelectionPreferences::class.java,
          emptySet(), "preferences")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PlaybackSelectionProperties").append(')') }

  override fun fromJson(reader: JsonReader): PlaybackSelectionProperties {
    var attributes: PlaybackSelectionAttributes? = null
    var tracking: PlaybackSelectionTracking? = null
    var adTracking: PlaybackSelectionAdTracking? = null
    var preferences: PlaybackSelectionPreferences? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit null for a required key fails at once with unexpectedNull; a repeated key
        // simply overwrites the earlier value.
        0 -> attributes =
            this.playbackSelectionAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
        1 -> tracking =
            this.playbackSelectionTrackingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tracking", "tracking", reader)
        2 -> adTracking = this.nullablePlaybackSelectionAdTrackingAdapter.fromJson(reader)
        3 -> preferences = this.nullablePlaybackSelectionPreferencesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared is still null here and raises missingProperty, which is a
    // different error from the explicit-null case above.
    return PlaybackSelectionProperties(
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
        tracking = tracking ?: throw Util.missingProperty("tracking", "tracking", reader),
        adTracking = adTracking,
        preferences = preferences
    )
  }

  /**
   * Nullable values are handed to their adapters too; whether a null actually appears in the
   * output is left to the writer's null-serialization setting.
   */
  override fun toJson(writer: JsonWriter, value_: PlaybackSelectionProperties?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    this.playbackSelectionAttributesAdapter.toJson(writer, value_.attributes)
    writer.name("tracking")
    this.playbackSelectionTrackingAdapter.toJson(writer, value_.tracking)
    writer.name("adTracking")
    this.nullablePlaybackSelectionAdTrackingAdapter.toJson(writer, value_.adTracking)
    writer.name("preferences")
    this.nullablePlaybackSelectionPreferencesAdapter.toJson(writer, value_.preferences)
    writer.endObject()
  }
}
