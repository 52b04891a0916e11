/*
 * Reads and writes Tracking as a JSON object whose keys tracking and adTracking are both required.
 * fromJson collects each value by key in any order and skips unknown keys, and it checks that both
 * keys were seen only after the closing brace. toJson writes the two keys in a fixed order through
 * the same nested adapters.
 */
package com.evtetec.dmp.internal.sdk

import com.jalnovo.sdk.media.PlaybackRightsTracking
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrackingJsonAdapter(moshi: Moshi): JsonAdapter<Tracking>() {
  /**
   * Index 0 matches tracking and index 1 matches adTracking in fromJson's branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tracking", "adTracking")

  private val playbackRightsTrackingAdapter: JsonAdapter<PlaybackRightsTracking> =
      moshi.adapter<PlaybackRightsTracking>(PlaybackRightsTracking::class.java, emptySet(),
      "tracking")

  private val playbackSelectionAdTrackingAdapter: JsonAdapter<PlaybackSelectionAdTracking> =
      moshi.adapter<PlaybackSelectionAdTracking>(PlaybackSelectionAdTracking::class.java,
      emptySet(), "adTracking")

  /**
   * The capacity passed to buildString is only an initial size hint for the label.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Tracking").append(')') }

  override fun fromJson(reader: JsonReader): Tracking {
    var tracking: PlaybackRightsTracking? = null
    var adTracking: PlaybackSelectionAdTracking? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Unlike in the selection properties adapter, adTracking here is non-null, so an explicit
        // null for either key fails immediately with unexpectedNull.
        0 -> tracking = this.playbackRightsTrackingAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("tracking", "tracking", reader)
        1 -> adTracking = this.playbackSelectionAdTrackingAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("adTracking", "adTracking", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the JSON leaves its local null and raises missingProperty here.
    return Tracking(
        tracking = tracking ?: throw Util.missingProperty("tracking", "tracking", reader),
        adTracking = adTracking ?: throw Util.missingProperty("adTracking", "adTracking", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Tracking?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tracking")
    this.playbackRightsTrackingAdapter.toJson(writer, value_.tracking)
    writer.name("adTracking")
    this.playbackSelectionAdTrackingAdapter.toJson(writer, value_.adTracking)
    writer.endObject()
  }
}
