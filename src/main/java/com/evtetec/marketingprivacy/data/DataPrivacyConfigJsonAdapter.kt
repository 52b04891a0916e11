/*
 * Reads and writes DataPrivacyConfig as JSON, handing the regulation list and the opt-out values
 * to child adapters from the shared Moshi instance. While reading, a bitmask records which
 * properties appeared. When both did, the result comes from the primary constructor. Otherwise it
 * comes from the Kotlin defaults constructor, which is found reflectively once and cached.
 */
package com.evtetec.marketingprivacy.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class DataPrivacyConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DataPrivacyConfig>() {
  /**
   * selectName returns an index into this list, so the order must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("regulations",
      "defaultOptOutValues")

  private val listOfRegulationAdapter: JsonAdapter<List<Regulation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Regulation::class.java),
      emptySet(), "regulations")


  private val defaultOptOutValuesAdapter: JsonAdapter<DefaultOptOutValues> =
      moshi.adapter(DefaultOptOutValues::class.java, emptySet(), "defaultOptOutValues")

  @Volatile
  private var constructorRef: Constructor<DataPrivacyConfig>? = null

  override fun toString(): String {
    return buildString(39) { append("GeneratedJsonAdapter(DataPrivacyConfig)") }
  }

  override fun fromJson(reader: JsonReader): DataPrivacyConfig? {
    var regulations: List<Regulation>? = null
    var defaultOptOutValues: DefaultOptOutValues? = null

    // Bit 0 tracks regulations and bit 1 tracks defaultOptOutValues; a bit that is still set means
    // that property was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null throws instead of defaulting, and a repeated key overwrites
            // the earlier value.
            regulations = listOfRegulationAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("regulations", "regulations", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
          }
        1 -> {
            defaultOptOutValues = defaultOptOutValuesAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("defaultOptOutValues", "defaultOptOutValues", reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only regulations is present, mask0 is left at 0xfffffffe and fails this test.
    // The reflective path then runs, and the still-set bit 1 makes defaultOptOutValues take its
    // default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DataPrivacyConfig(
          regulations!!,
          defaultOptOutValues!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          DataPrivacyConfig::class.java.getDeclaredConstructor(List::class.java,
          DefaultOptOutValues::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java)
      this.constructorRef = localConstructor
      return localConstructor.newInstance(
          regulations,
          defaultOptOutValues,
          mask0,
          null)
    }
  }

  /**
   * Both keys are always written, so output read back takes the direct-constructor path.
   */
  override fun toJson(writer: JsonWriter, value_: DataPrivacyConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("regulations")
    listOfRegulationAdapter.toJson(writer, value_.regulations)
    writer.name("defaultOptOutValues")
    defaultOptOutValuesAdapter.toJson(writer, value_.defaultOptOutValues)
    writer.endObject()
  }

}
