/*
 * Maps ExternalActivationServiceConfiguration to and from a JSON object holding "client" and
 * "extras", each delegated to a Moshi-supplied adapter built once in the constructor. fromJson
 * reads names in any order and discards keys it does not know. It rejects a JSON null for either
 * key and records each key it read by clearing a bit in mask0. A full mask selects the plain
 * constructor; a partial one goes through a defaults constructor found by reflection and cached in
 * constructorRef. toJson writes both properties.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ExternalActivationServiceConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExternalActivationServiceConfiguration>() {
  private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")

  private val defaultServiceClientDefinitionAdapter:
      JsonAdapter<DefaultServiceClientDefinition> = moshi.adapter<DefaultServiceClientDefinition>(
      DefaultServiceClientDefinition::class.java, emptySet(), "client"
  )

  private val nullServiceExtrasAdapter: JsonAdapter<NullServiceExtras> =
      moshi.adapter<NullServiceExtras>(NullServiceExtras::class.java, emptySet(), "extras")

  @Volatile
  private var constructorRef: Constructor<ExternalActivationServiceConfiguration>? = null

  public override fun toString(): String =
      "GeneratedJsonAdapter(ExternalActivationServiceConfiguration)"

  public override fun fromJson(reader: JsonReader): ExternalActivationServiceConfiguration {
    var client: DefaultServiceClientDefinition? = null
    var extras: NullServiceExtras? = null
    // Each cleared bit marks a property that was read; bits still set fall back to defaults.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          client = defaultServiceClientDefinitionAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("client", "client", reader)
          // Bit value 1 records client and 2 records extras; a key seen twice just overwrites the
          // value and clears the same bit.
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          extras = nullServiceExtrasAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("extras", "extras", reader)
          mask0 = mask0 and (2).inv()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 1 and 2 cleared, meaning both keys were read, so no default is needed.
    if (mask0 == -4) {

      @Suppress("UNCHECKED_CAST")
      return ExternalActivationServiceConfiguration(
          client = client as DefaultServiceClientDefinition,
          extras = extras as NullServiceExtras
      )
    } else {
      val localConstructor: Constructor<ExternalActivationServiceConfiguration>? =
          this.constructorRef ?:
          ExternalActivationServiceConfiguration::class.java.getDeclaredConstructor(
              DefaultServiceClientDefinition::class.java,
              NullServiceExtras::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // mask0 tells the constructor which arguments to replace with defaults. For an empty object
      // it stays -1 and both properties default, and the final null fills the marker slot.
      return localConstructor!!.newInstance(client, extras, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ExternalActivationServiceConfiguration?) {
    if (value_ == null) {
      // Null is refused, so a caller wanting JSON null must wrap the adapter with nullSafe, as the
      // message says.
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
