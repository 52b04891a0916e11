/*
 * Converts MediaRange to and from a JSON object with the keys begin and end, using one Range
 * adapter for both. fromJson records which keys appeared in a two-bit mask. When both appeared it
 * calls the primary constructor; otherwise it calls the cached defaults constructor, which
 * substitutes Range() for each missing side.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaRangeJsonAdapter(moshi: Moshi) : JsonAdapter<MediaRange>() {

  private val options: JsonReader.Options = JsonReader.Options.of("begin", "end")

  private val rangeAdapter: JsonAdapter<Range> = moshi.adapter(Range::class.java, emptySet(), "begin")

  @Volatile
  private var constructorRef: Constructor<MediaRange>? = null

  /**
   * Capacity 32 is the exact length: 21 for the prefix, 10 for MediaRange and one for the
   * parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("MediaRange").append(')') }

  override fun fromJson(reader: JsonReader): MediaRange {
    var begin: Range? = null
    var end: Range? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null throws, whereas omitting the key leaves bit 0 set so that the default
          // Range() is used.
          begin = rangeAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("begin", "begin", reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          end = rangeAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("end", "end", reader)
          mask0 = mask0 and (2.inv())
        }
      }
    }
    reader.endObject()
    // -4 means bits 0 and 1 are both cleared. Example: input with only end clears bit 1 alone,
    // giving -3, so begin falls back to Range().
    return if (mask0 == -4) {
      // All parameters present - invoke the primary constructor directly
      MediaRange(
          begin = begin!!,
          end = end!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily cached)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MediaRange> = this.constructorRef ?:
              MediaRange::class.java.getDeclaredConstructor(Range::class.java,
          Range::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which of the null arguments to replace with their defaults.
      localConstructor.newInstance(
          begin,
          end,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MediaRange?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both ranges are always written, so reading and then writing turns omitted keys into explicit
    // default values.
    writer.beginObject()
    writer.name("begin")
    rangeAdapter.toJson(writer, value_.begin)
    writer.name("end")
    rangeAdapter.toJson(writer, value_.end)
    writer.endObject()
  }
}
