/*
 * Converts ExploreServiceConfiguration to and from a JSON object with the keys "client" and
 * "extras", handing each value to an adapter taken from Moshi. Reading skips unknown keys, throws
 * on an explicit null, and clears one bit of a mask for each key found. If both keys were seen,
 * the primary constructor is called directly. Otherwise a synthetic constructor that takes the
 * mask is looked up once by reflection and cached, and the class fills absent properties with its
 * own defaults.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ExploreServiceConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExploreServiceConfiguration>() {
  /**
   * Option indices 0 and 1 are the branch numbers matched in fromJson, so reordering these names
   * means reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")

  private val exploreServiceClientDefinitionAdapter:
      JsonAdapter<ExploreServiceClientDefinition> = moshi.adapter<ExploreServiceClientDefinition>(
      ExploreServiceClientDefinition::class.java, emptySet(), "client"
  )

  private val nullServiceExtrasAdapter: JsonAdapter<NullServiceExtras> =
      moshi.adapter<NullServiceExtras>(NullServiceExtras::class.java, emptySet(), "extras")

  /**
   * Volatile so that a constructor found on one thread is seen by the others; a race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ExploreServiceConfiguration>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(ExploreServiceConfiguration)"

  public override fun fromJson(reader: JsonReader): ExploreServiceConfiguration {
    var client: ExploreServiceClientDefinition? = null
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
          client = exploreServiceClientDefinitionAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("client", "client", reader)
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
    // Bits 1 and 2 cleared from -1 leave ...1100, which is -4, so both keys were read.
    if (mask0 == -4) {

      @Suppress("UNCHECKED_CAST")
      return ExploreServiceConfiguration(
          client = client as ExploreServiceClientDefinition,
          extras = extras as NullServiceExtras
      )
    } else {
      val localConstructor: Constructor<ExploreServiceConfiguration>? =
          this.constructorRef ?:
          ExploreServiceConfiguration::class.java.getDeclaredConstructor(
              ExploreServiceClientDefinition::class.java,
              NullServiceExtras::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The trailing null fills the marker parameter. With only "client" present, mask0 is -2, so
      // bit 2 stays set and extras takes its default.
      return localConstructor!!.newInstance(client, extras, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ExploreServiceConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client")
    exploreServiceClientDefinitionAdapter.toJson(writer, value_.client)
    writer.name("extras")
    nullServiceExtrasAdapter.toJson(writer, value_.extras)
    writer.endObject()
  }
}
