/*
 * Converts a VideoFragmentSnapshotEvent to and from a JSON object through Moshi. The constructor
 * gets one delegate adapter per field type from the given Moshi instance. fromJson reads keys in
 * any order into local nullable holders and then builds the event. toJson writes all eight keys in
 * a fixed order. eventName is neither read nor written: the data class sets it in its own body.
 */
package com.jalnovo.sdk.media.qoe

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VideoFragmentSnapshotEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoFragmentSnapshotEvent>() {
  /**
   * selectName returns a name's index in this list, so the when branches 0 to 7 in fromJson must
   * keep the same order as these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("videoFragmentMetadata",
      "downloadMetadata", "fragmentType", "millisecondTimestamp", "videoBufferLength",
      "audioBufferLength", "playheadPosition", "pqmDecisionData")

  private val videoFragmentMetadataAdapter: JsonAdapter<VideoFragmentMetadata> =
      moshi.adapter(VideoFragmentMetadata::class.java, emptySet(), "videoFragmentMetadata")

  private val downloadMetadataAdapter: JsonAdapter<DownloadMetadata> =
      moshi.adapter(DownloadMetadata::class.java, emptySet(), "downloadMetadata")

  private val snapshotFragmentTypeAdapter: JsonAdapter<SnapshotFragmentType> =
      moshi.adapter(SnapshotFragmentType::class.java, emptySet(), "fragmentType")

  /**
   * One adapter serves both millisecondTimestamp and playheadPosition, since both are Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "millisecondTimestamp")

  /**
   * One adapter serves both videoBufferLength and audioBufferLength.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "videoBufferLength")

  /**
   * This is the only delegate whose result may be null, so pqmDecisionData is the only field that
   * may be absent or null.
   */
  private val nullablePqmDecisionDataAdapter: JsonAdapter<PqmDecisionData?> =
      moshi.adapter(PqmDecisionData::class.java, emptySet(), "pqmDecisionData")

  public override fun toString(): String =
      StringBuilderHelper.appendWithCapacity(48, "GeneratedJsonAdapter(VideoFragmentSnapshotEvent)", "toString(...)")

  public override fun fromJson(reader: JsonReader): VideoFragmentSnapshotEvent {
    // Every holder starts as null, so after the loop a null required holder means its key never
    // appeared; an explicit JSON null is rejected earlier, inside the loop.
    var videoFragmentMetadata: VideoFragmentMetadata? = null
    var downloadMetadata: DownloadMetadata? = null
    var fragmentType: SnapshotFragmentType? = null
    var millisecondTimestamp: Long? = null
    var videoBufferLength: Int? = null
    var audioBufferLength: Int? = null
    var playheadPosition: Long? = null
    var pqmDecisionData: PqmDecisionData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each match assigns its holder, so if a key repeats, its last value wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for a required field throws unexpectedNull at once, naming the field
        // and the reader's position.
        0 -> videoFragmentMetadata = videoFragmentMetadataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("videoFragmentMetadata", "videoFragmentMetadata", reader)
        1 -> downloadMetadata = downloadMetadataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("downloadMetadata", "downloadMetadata", reader)
        2 -> fragmentType = snapshotFragmentTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fragmentType", "fragmentType", reader)
        3 -> millisecondTimestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("millisecondTimestamp", "millisecondTimestamp", reader)
        4 -> videoBufferLength = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("videoBufferLength", "videoBufferLength", reader)
        5 -> audioBufferLength = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("audioBufferLength", "audioBufferLength", reader)
        6 -> playheadPosition = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("playheadPosition", "playheadPosition", reader)
        // A null here is kept, and so is an absent key, which leaves pqmDecisionData null.
        7 -> pqmDecisionData = nullablePqmDecisionDataAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Absent required fields are checked in constructor argument order, so the first one raises
    // missingProperty; for example, {"pqmDecisionData":null} fails on videoFragmentMetadata.
    return VideoFragmentSnapshotEvent(
        videoFragmentMetadata = videoFragmentMetadata ?: throw
            Util.missingProperty("videoFragmentMetadata", "videoFragmentMetadata", reader),
        downloadMetadata = downloadMetadata ?: throw
            Util.missingProperty("downloadMetadata", "downloadMetadata", reader),
        fragmentType = fragmentType ?: throw Util.missingProperty("fragmentType", "fragmentType",
            reader),
        millisecondTimestamp = millisecondTimestamp ?: throw
            Util.missingProperty("millisecondTimestamp", "millisecondTimestamp", reader),
        videoBufferLength = videoBufferLength ?: throw
            Util.missingProperty("videoBufferLength", "videoBufferLength", reader),
        audioBufferLength = audioBufferLength ?: throw
            Util.missingProperty("audioBufferLength", "audioBufferLength", reader),
        playheadPosition = playheadPosition ?: throw
            Util.missingProperty("playheadPosition", "playheadPosition", reader),
        pqmDecisionData = pqmDecisionData
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VideoFragmentSnapshotEvent?) {
    // A null event is rejected, so a caller that needs to write null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("videoFragmentMetadata")
    videoFragmentMetadataAdapter.toJson(writer, value_.videoFragmentMetadata)
    writer.name("downloadMetadata")
    downloadMetadataAdapter.toJson(writer, value_.downloadMetadata)
    writer.name("fragmentType")
    snapshotFragmentTypeAdapter.toJson(writer, value_.fragmentType)
    writer.name("millisecondTimestamp")
    longAdapter.toJson(writer, value_.millisecondTimestamp)
    writer.name("videoBufferLength")
    intAdapter.toJson(writer, value_.videoBufferLength)
    writer.name("audioBufferLength")
    intAdapter.toJson(writer, value_.audioBufferLength)
    writer.name("playheadPosition")
    longAdapter.toJson(writer, value_.playheadPosition)
    // The pqmDecisionData name is written on every call, even when the value is null.
    writer.name("pqmDecisionData")
    nullablePqmDecisionDataAdapter.toJson(writer, value_.pqmDecisionData)
    writer.endObject()
  }
}
