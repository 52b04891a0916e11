/*
 * Converts Airing to and from JSON with Moshi, each field delegated to a sub-adapter resolved at
 * construction. fromJson reads keys in any order into nullable locals and uses a bit mask to track
 * which defaulted fields appeared. From that mask it chooses either the primary constructor or the
 * reflective, cached defaults constructor. toJson writes all five keys in a fixed order.
 */
package com.evtetec.dmp.internal.pbo

import com.evtetec.dmp.StringDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

internal class AiringJsonAdapter(moshi: Moshi) : JsonAdapter<Airing>() {
  /**
   * Volatile so a constructor cached by one thread is seen by others; threads racing on first use
   * may each do the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Airing>? = null

  /**
   * selectName returns an index into this list, so the when branches in fromJson depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("scheduleStart",
      "scheduleEnd", "allowStartover", "isRecording", "recordingOffsetMillis")

  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
      moshi.adapter(DateTime::class.java, emptySet(), "scheduleStart")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "allowStartover")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRecording")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "recordingOffsetMillis")

  override fun toString(): String = StringDecoder.a(28, "GeneratedJsonAdapter(Airing)")

  override fun fromJson(reader: JsonReader): Airing {
    var scheduleStart: DateTime? = null
    var scheduleEnd: DateTime? = null
    var allowStartover: Boolean? = null
    var isRecording: Boolean? = null
    var recordingOffsetMillis: Long? = null
    // A cleared bit marks a defaulted parameter that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          scheduleStart = nullableDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          scheduleEnd = nullableDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        // No mask bit here: allowStartover has no default, so a null result throws instead.
        2 -> allowStartover = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowStartover",
            "allowStartover", reader)
        3 -> {
          isRecording = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          recordingOffsetMillis = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // selectName leaves an unmatched name unread, so it is skipped with its value, and
          // unknown keys are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 0x1, 0x2, 0x8 and 0x10 sum to 27, and -1 with them cleared is -28; bit 0x4 never
    // clears, so -28 means all four defaulted fields appeared.
    if (mask0 == -28) {
      return Airing(scheduleStart, scheduleEnd, allowStartover ?: throw
          Util.missingProperty("allowStartover", "allowStartover", reader), isRecording,
          recordingOffsetMillis)
    }
    // Some defaulted parameters were absent: use the synthetic defaults constructor
    val localConstructor: Constructor<Airing> = this.constructorRef
        ?: Airing::class.java.getDeclaredConstructor(DateTime::class.java, DateTime::class.java,
        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, Long::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Each still-set mask bit selects that parameter's default; for example, if only scheduleEnd
    // is absent the mask is -26, with bit 0x2 still set. The trailing null fills the marker slot.
    return localConstructor.newInstance(scheduleStart, scheduleEnd, allowStartover ?: throw
        Util.missingProperty("allowStartover", "allowStartover", reader), isRecording,
        recordingOffsetMillis, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: Airing?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scheduleStart")
    nullableDateTimeAdapter.toJson(writer, value_.scheduleStart)
    writer.name("scheduleEnd")
    nullableDateTimeAdapter.toJson(writer, value_.scheduleEnd)
    writer.name("allowStartover")
    booleanAdapter.toJson(writer, value_.allowStartover)
    writer.name("isRecording")
    nullableBooleanAdapter.toJson(writer, value_.isRecording)
    writer.name("recordingOffsetMillis")
    nullableLongAdapter.toJson(writer, value_.recordingOffsetMillis)
    writer.endObject()
  }
}
