/*
 * Converts Pcs values to and from a JSON object with the names "nve" and "dmp", passing each value
 * to the adapter that the given Moshi instance supplies for NveConfig or DmpConfig. Reading
 * accepts the names in any order, skips any other name, and leaves an absent key as null. Writing
 * always emits both names, nve first and then dmp.
 */
package com.evtetec.dmp.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class PcsJsonAdapter(moshi: Moshi) : JsonAdapter<Pcs>() {
  /**
   * Position in this list is what selectName returns, so 0 must stay "nve" and 1 must stay "dmp"
   * to match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nve", "dmp")

  private val nullableNveConfigAdapter: JsonAdapter<NveConfig?> =
      moshi.adapter(NveConfig::class.java, emptySet(), "nve")

  private val nullableDmpConfigAdapter: JsonAdapter<DmpConfig?> =
      moshi.adapter(DmpConfig::class.java, emptySet(), "dmp")

  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Pcs").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): Pcs {
    var nve: NveConfig? = null
    var dmp: DmpConfig? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nve = nullableNveConfigAdapter.fromJson(reader)
        1 -> dmp = nullableDmpConfigAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Pcs(
        nve = nve,
        dmp = dmp
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: Pcs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nve")
    nullableNveConfigAdapter.toJson(writer, value_.nve)
    writer.name("dmp")
    nullableDmpConfigAdapter.toJson(writer, value_.dmp)
    writer.endObject()
  }
}
