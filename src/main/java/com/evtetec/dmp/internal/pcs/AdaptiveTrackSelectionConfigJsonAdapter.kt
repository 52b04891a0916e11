/*
 * Converts AdaptiveTrackSelectionConfig to and from JSON. fromJson matches keys against a fixed
 * name list and reads each value with a nullable boxed adapter. It records in a bitmask which keys
 * appeared. If both keys appeared it calls the primary constructor. Otherwise it reflectively
 * calls the synthetic defaults constructor, caching that constructor in a volatile field. toJson
 * writes both names on every call.
 */
package com.evtetec.dmp.internal.pcs

import com.evtetec.dmp.StringDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdaptiveTrackSelectionConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdaptiveTrackSelectionConfig>() {
  /**
   * Filled lazily in fromJson; two threads may both look it up, and either stored result is the
   * same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AdaptiveTrackSelectionConfig>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("initialBitrateKbps",
      "minDurationForQualityIncreaseMs")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "initialBitrateKbps")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minDurationForQualityIncreaseMs")

  override fun toString(): String = StringDecoder.decode(50, "GeneratedJsonAdapter(AdaptiveTrackSelectionConfig)")

  override fun fromJson(reader: JsonReader): AdaptiveTrackSelectionConfig {
    var initialBitrateKbps: Long? = null
    var minDurationForQualityIncreaseMs: Int? = null
    // Bit i is cleared once parameter i has been read; set bits fall back to the default value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index within options, or -1 for a name not in the list.
      when (reader.selectName(options)) {
        0 -> {
          initialBitrateKbps = nullableLongAdapter.fromJson(reader)
          // Clears bit 0; an explicit JSON null still counts as present and is kept, not
          // defaulted.
          mask = mask and 1.inv()
        }
        1 -> {
          minDurationForQualityIncreaseMs = nullableIntAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is binary ...11100, so bits 0 and 1 are both cleared and both keys were seen: -1 and ~1
    // gives -2, and that with ~2 gives -4.
    if (mask == -4) {
      return AdaptiveTrackSelectionConfig(
          initialBitrateKbps = initialBitrateKbps,
          minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs
      )
    }
    // Missing values are filled in by the synthetic constructor that applies the defaults.
    val localConstructor = this.constructorRef
        ?: AdaptiveTrackSelectionConfig::class.java.getDeclaredConstructor(Long::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The mask's set bits tell the constructor which parameters take their defaults, and the
    // trailing null fills the marker slot. For example, if only initialBitrateKbps is read, the
    // mask is -2, so bit 1 stays set and the second parameter's default applies.
    return localConstructor.newInstance(initialBitrateKbps, minDurationForQualityIncreaseMs, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: AdaptiveTrackSelectionConfig?) {
    if (value_ == null) {
      // Null values are rejected here; wrapping with nullSafe() handles them before this method is
      // reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("initialBitrateKbps")
    nullableLongAdapter.toJson(writer, value_.initialBitrateKbps)
    writer.name("minDurationForQualityIncreaseMs")
    nullableIntAdapter.toJson(writer, value_.minDurationForQualityIncreaseMs)
    writer.endObject()
  }
}
