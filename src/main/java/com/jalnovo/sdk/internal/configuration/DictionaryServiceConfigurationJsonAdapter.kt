/*
 * Converts DictionaryServiceConfiguration to and from a JSON object with the keys client and
 * extras, using a nested adapter for each value. fromJson clears a mask bit for each key it reads.
 * It calls the plain constructor when both keys are present, and otherwise the cached defaults
 * constructor. toJson always writes both keys.
 */
package com.jalnovo.sdk.internal.configuration

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [DictionaryServiceConfiguration]
 * @see [com.squareup.moshi.JsonClass]
 */
class DictionaryServiceConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<DictionaryServiceConfiguration>() {

  /**
   * selectName returns 0 for client, 1 for extras and -1 for any other key, which is skipped along
   * with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "client", "extras"
  )

  private val defaultServiceClientDefinitionAdapter: JsonAdapter<DefaultServiceClientDefinition> =
      moshi.adapter(DefaultServiceClientDefinition::class.java, emptySet(), "client")

  private val nullServiceExtrasAdapter: JsonAdapter<NullServiceExtras> =
      moshi.adapter(NullServiceExtras::class.java, emptySet(), "extras")

  /**
   * Stays null until an object lacks a key; volatile, so other threads see the stored value.
   */
  @Volatile
  private var constructorRef: Constructor<DictionaryServiceConfiguration>? = null

  override fun toString(): String = StringBuilderHelper.appendWithCapacity(52,
      "GeneratedJsonAdapter(DictionaryServiceConfiguration)", "toString(...)")

  override fun fromJson(reader: JsonReader): DictionaryServiceConfiguration {
    var result1: DefaultServiceClientDefinition? = null
    var result2: NullServiceExtras? = null
    // Reading client clears bit 1 and reading extras clears bit 2; a repeated key overwrites the
    // earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          result1 = defaultServiceClientDefinitionAdapter.fromJson(reader)
          if (result1 == null) {
              // An explicit JSON null is rejected with an exception, not defaulted.
              throw Util.unexpectedNull("client", "client", reader)
          }
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          result2 = nullServiceExtrasAdapter.fromJson(reader)
          if (result2 == null) {
              throw Util.unexpectedNull("extras", "extras", reader)
          }
          mask0 = mask0 and 2.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Both keys present: -1 with bits 1 and 2 cleared is -4.
    if (mask0 == -4) {
      @Suppress("UNCHECKED_CAST")
      return DictionaryServiceConfiguration(result1 as DefaultServiceClientDefinition,
          result2 as NullServiceExtras)
    } else {
      // Example: JSON {} leaves mask0 at -1, so both arguments are passed null and the defaults
      // constructor builds DefaultServiceClientDefinition() and NullServiceExtras() in their
      // place.
      val localConstructorRef = this.constructorRef
      return (localConstructorRef ?: DictionaryServiceConfiguration::class.java.getDeclaredConstructor(
              DefaultServiceClientDefinition::class.java, NullServiceExtras::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
         this.constructorRef = it
      }).newInstance(
         result1,
         result2,
         mask0,
         null
      )
    }
  }

  /**
   * A null value throws; wrap the adapter with nullSafe to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: DictionaryServiceConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client")
    defaultServiceClientDefinitionAdapter.toJson(writer, value_.client)
    writer.name("extras")
    nullServiceExtrasAdapter.toJson(writer, value_.extras)
    writer.endObject()
  }
}
