package com.jalnovo.sdk.internal.telemetry.dust.edge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.c_2

/**
 * [JsonAdapter] for [ServiceTiming].
 */
public class ServiceTimingJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceTiming>() {
  /**
   * Option indices follow this order, so the branches in fromJson must stay in step with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.a("requestStart", "requestEnd")

  private val intAdapter: JsonAdapter<Int> = moshi.f(Int::class.java, emptySet(), "requestStart")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ServiceTiming").append(')')
  }

  /**
   * Both fields are required, and no ordering between requestStart and requestEnd is checked.
   */
  override fun fromJson(reader: JsonReader): ServiceTiming {
    var requestStart: Int? = null
    var requestEnd: Int? = null
    reader.b()
    while (reader.k()) {
      // An index of -1 means a key not in options.
      when (reader.D(options)) {
        -1 -> {
          // Unknown keys are skipped with their values rather than failing the parse.
          reader.E0()
          reader.F0()
        }
        // An explicit JSON null throws here rather than defaulting to 0.
        0 -> requestStart = intAdapter.fromJson(reader) ?: throw c_2.x("requestStart",
            "requestStart", reader)
        1 -> requestEnd = intAdapter.fromJson(reader) ?: throw c_2.x("requestEnd", "requestEnd",
            reader)
      }
    }
    reader.h()
    // A key that never appeared is reported as missing only after the whole object is read.
    return ServiceTiming(requestStart ?: throw c_2.o("requestStart", "requestStart", reader),
        requestEnd ?: throw c_2.o("requestEnd", "requestEnd", reader))
  }

  override fun toJson(writer: JsonWriter, value_: ServiceTiming?) {
    // This adapter never writes null itself; nullable callers must wrap it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.g()
    writer.s("requestStart")
    intAdapter.toJson(writer, value_.requestStart)
    writer.s("requestEnd")
    intAdapter.toJson(writer, value_.requestEnd)
    writer.l()
  }
}
