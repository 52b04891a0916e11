/*
 * Converts VideoTrack to and from a JSON object with seven fields, handing each value to a String,
 * Int or Float adapter taken from the Moshi instance. Reading matches names against a prebuilt
 * options table and records in a bit mask which fields appeared. It then calls the full
 * constructor, or, when any field was absent, the Kotlin default-argument constructor, which it
 * finds by reflection and caches. Writing always emits all seven fields in a fixed order.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class VideoTrackJsonAdapter(moshi: Moshi) : JsonAdapter<VideoTrack>() {
  /**
   * The position of each name here is what selectName returns, so this order must match the when
   * branches in fromJson and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("codec", "label",
      "averageBitrate", "peakBitrate", "frameRate", "height", "width")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "codec")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "averageBitrate")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "frameRate")

  /**
   * The default-argument constructor, looked up on first need; volatile so other threads see the
   * stored value, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<VideoTrack>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("VideoTrack").append(')') }

  override fun fromJson(reader: JsonReader): VideoTrack {
    var codec: String? = null
    var label: String? = null
    // Zero is only a placeholder for the primitive fields; whether a field was actually read is
    // tracked by mask, not by these values.
    var averageBitrate: Int? = 0
    var peakBitrate: Int? = 0
    var frameRate: Float? = 0f
    var height: Int? = 0
    var width: Int? = 0
    // All bits start set and each field read clears its own bit, from codec at 0x1 to width at
    // 0x40, so a cleared bit means the field was present.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected here rather than treated like an absent field.
          codec = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codec", "codec",
              reader)
          mask = mask and (0x1.inv()).toInt()
        }
        1 -> {
          label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
              reader)
          mask = mask and (0x2.inv()).toInt()
        }
        2 -> {
          averageBitrate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("averageBitrate",
              "averageBitrate", reader)
          mask = mask and (0x4.inv()).toInt()
        }
        3 -> {
          peakBitrate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("peakBitrate",
              "peakBitrate", reader)
          mask = mask and (0x8.inv()).toInt()
        }
        4 -> {
          frameRate = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frameRate",
              "frameRate", reader)
          mask = mask and (0x10.inv()).toInt()
        }
        5 -> {
          height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
              reader)
          mask = mask and (0x20.inv()).toInt()
        }
        6 -> {
          width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
          mask = mask and (0x40.inv()).toInt()
        }
      }
    }
    reader.endObject()
    // Only when all seven low bits are cleared was every field present. Example: reading only
    // codec and label gives -1 & ~0x1 & ~0x2 = 0xfffffffc, which fails this test and takes the
    // reflective path.
    if (mask == 0xffffff80.toInt()) {
      return VideoTrack(
        codec = codec as String,
        label = label as String,
        averageBitrate = averageBitrate!!,
        peakBitrate = peakBitrate!!,
        frameRate = frameRate!!,
        height = height!!,
        width = width!!
      )
    } else {
      // The default-argument constructor takes the seven values, then the mask, whose set bits
      // mark the parameters to replace with their declared defaults, then a marker argument passed
      // as null.
      val localConstructor: Constructor<VideoTrack> = this.constructorRef ?:
          VideoTrack::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Float::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        codec,
        label,
        averageBitrate,
        peakBitrate,
        frameRate,
        height,
        width,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VideoTrack?) {
    // Nullable values must go through a nullSafe wrapper, because this adapter never writes a JSON
    // null for the whole object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("codec")
    stringAdapter.toJson(writer, value_.codec)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("averageBitrate")
    intAdapter.toJson(writer, value_.averageBitrate)
    writer.name("peakBitrate")
    intAdapter.toJson(writer, value_.peakBitrate)
    writer.name("frameRate")
    floatAdapter.toJson(writer, value_.frameRate)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.endObject()
  }
}
