/*
 * Converts AdVideoData to and from a JSON object whose six keys are all required and non-null.
 * Reading dispatches each key, by its index in a fixed options table, to one of three shared
 * adapters: string, long or double. It keeps the results in nullable locals and ignores unknown
 * keys. A null value fails at the key where it appears. A key that never appears fails only when
 * the object is built after the closing brace. Writing emits the six keys in declaration order.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AdVideoDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdVideoData>() {
  /**
   * The index of each name here is its branch number in fromJson, so reordering or inserting names
   * means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("playlistVideoCodec", "playlistVideoRange",
      "videoBitrate", "videoAverageBitrate", "playlistResolution", "playlistFrameRate")

  /**
   * One string adapter serves codec, range and resolution. Its fromJson can still return null for
   * a JSON null, which is why each call site checks.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "playlistVideoCodec")

  /**
   * Shared by both bitrate fields. A JSON number with a fractional part, or one outside the Long
   * range, makes the reader throw rather than truncate.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "videoBitrate")

  /**
   * Reads frame rate as a double, so both integral values such as 30 and fractional ones such as
   * 29.97 are accepted.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "playlistFrameRate")

  public override fun fromJson(reader: JsonReader): AdVideoData {
    var playlistVideoCodec: String? = null
    var playlistVideoRange: String? = null
    var videoBitrate: Long? = null
    var videoAverageBitrate: Long? = null
    var playlistResolution: String? = null
    var playlistFrameRate: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> playlistVideoCodec = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("playlistVideoCodec",
            "playlistVideoCodec", reader)
        1 -> playlistVideoRange = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("playlistVideoRange",
            "playlistVideoRange", reader)
        2 -> videoBitrate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoBitrate",
            "videoBitrate", reader)
        3 -> videoAverageBitrate = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("videoAverageBitrate",
            "videoAverageBitrate", reader)
        4 -> playlistResolution = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("playlistResolution",
            "playlistResolution", reader)
        5 -> playlistFrameRate = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("playlistFrameRate",
            "playlistFrameRate", reader)
      }
    }
    reader.endObject()
    // Required fields are checked in argument order, so when several keys are absent the error
    // names the first of them: for example, playlistVideoCodec before videoBitrate.
    return AdVideoData(
        playlistVideoCodec = playlistVideoCodec ?: throw Util.missingProperty("playlistVideoCodec",
        "playlistVideoCodec", reader),
        playlistVideoRange = playlistVideoRange ?: throw Util.missingProperty("playlistVideoRange",
        "playlistVideoRange", reader),
        videoBitrate = videoBitrate ?: throw Util.missingProperty("videoBitrate", "videoBitrate", reader),
        videoAverageBitrate = videoAverageBitrate ?: throw Util.missingProperty("videoAverageBitrate",
        "videoAverageBitrate", reader),
        playlistResolution = playlistResolution ?: throw Util.missingProperty("playlistResolution",
        "playlistResolution", reader),
        playlistFrameRate = playlistFrameRate ?: throw Util.missingProperty("playlistFrameRate",
        "playlistFrameRate", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AdVideoData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields go out in declaration order whatever key order fromJson accepted, so a round trip can
    // reorder keys.
    writer.beginObject()
    writer.name("playlistVideoCodec")
    stringAdapter.toJson(writer, value_.playlistVideoCodec)
    writer.name("playlistVideoRange")
    stringAdapter.toJson(writer, value_.playlistVideoRange)
    writer.name("videoBitrate")
    longAdapter.toJson(writer, value_.videoBitrate)
    writer.name("videoAverageBitrate")
    longAdapter.toJson(writer, value_.videoAverageBitrate)
    writer.name("playlistResolution")
    stringAdapter.toJson(writer, value_.playlistResolution)
    writer.name("playlistFrameRate")
    doubleAdapter.toJson(writer, value_.playlistFrameRate)
    writer.endObject()
  }

  public override fun toString(): String = StringBuilderHelper.appendWithCapacity(33,
      "GeneratedJsonAdapter(AdVideoData)", "toString(...)")
}
