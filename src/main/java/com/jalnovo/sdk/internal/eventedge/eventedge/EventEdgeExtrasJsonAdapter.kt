/*
 * Reads and writes EventEdgeExtras as a JSON object with the single field maxQueueSize, using
 * Moshi's Int adapter. When the field is missing, construction goes through a cached reflective
 * defaults constructor so that the declared default of 100 applies; otherwise the public
 * constructor is used.
 */
package com.jalnovo.sdk.internal.eventedge.eventedge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EventEdgeExtrasJsonAdapter(moshi: Moshi) : JsonAdapter<EventEdgeExtras>() {
  private val options: JsonReader.Options = JsonReader.Options.of("maxQueueSize")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "maxQueueSize")

  @Volatile
  private var constructorRef: Constructor<EventEdgeExtras>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("EventEdgeExtras").append(')')
  }

  override fun fromJson(reader: JsonReader): EventEdgeExtras? {
    // The initial 0 is only a placeholder: if the field is absent, the mask tells the constructor
    // to ignore it and use 100.
    var _maxQueueSize: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _maxQueueSize = intAdapter.fromJson(reader)
          if (_maxQueueSize == null) {
              throw Util.unexpectedNull("maxQueueSize", "maxQueueSize", reader)
          }
          // -2 is -1 with bit 0 cleared, marking maxQueueSize as present.
          mask0 = mask0 and -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"maxQueueSize": 50} leaves the mask at -2 and builds the value directly, while
    // {} leaves it at -1 and takes the defaults path.
    return if (mask0 == -2) {
      EventEdgeExtras(
          maxQueueSize = _maxQueueSize!!
      )
    } else {
      val localConstructor: Constructor<EventEdgeExtras> = this.constructorRef ?:
          EventEdgeExtras::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          _maxQueueSize,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EventEdgeExtras?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("maxQueueSize")
    intAdapter.toJson(writer, value_.maxQueueSize)
    writer.endObject()
  }
}
