/*
 * Moshi adapter for EnvelopeCategoryConfiguration using the same mask scheme as the buffer
 * adapter: four known keys each clear one bit, unknown keys are skipped, and the nested
 * bufferConfiguration is handed to the adapter Moshi supplies for that type. Complete input uses
 * the primary constructor; partial input goes through the cached reflective defaults constructor.
 */
package com.jalnovo.sdk.configuration.eventedge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EnvelopeCategoryConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<EnvelopeCategoryConfiguration>() {
  /**
   * Indices 0 to 3 here pick the when branches and mask bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "bufferConfiguration",
      "canPersist", "validationEnabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Resolved from the Moshi instance, so nested objects use whatever adapter it registers for that
   * type.
   */
  private val envelopeBufferConfigurationAdapter: JsonAdapter<EnvelopeBufferConfiguration> =
      moshi.adapter(EnvelopeBufferConfiguration::class.java, emptySet(), "bufferConfiguration")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "canPersist")

  @Volatile
  private var constructorRef: Constructor<EnvelopeCategoryConfiguration>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("EnvelopeCategoryConfiguration").append(')')
  }

  override fun fromJson(reader: JsonReader): EnvelopeCategoryConfiguration {
    // name and bufferConfiguration start null; if absent, their bits stay set and the defaults
    // "noName" and a default EnvelopeBufferConfiguration are used.
    var name: String? = null
    var bufferConfiguration: EnvelopeBufferConfiguration? = null
    var canPersist: Boolean? = false
    var validationEnabled: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // An explicit JSON null for the nested object throws instead of using a default buffer
          // configuration.
          bufferConfiguration = envelopeBufferConfigurationAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("bufferConfiguration", "bufferConfiguration", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          canPersist = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canPersist",
              "canPersist", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          validationEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("validationEnabled", "validationEnabled", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0x0000000F.inv() is -16: all four low bits cleared means every key appeared.
    return if (mask0 == 0x0000000F.inv()) {
      EnvelopeCategoryConfiguration(
          name = name!!,
          bufferConfiguration = bufferConfiguration!!,
          canPersist = canPersist!!,
          validationEnabled = validationEnabled!!
      )
    } else {
      // Parameter list is the four properties, the int mask, then the marker; changing a property
      // type or order requires updating it.
      val localConstructor: Constructor<EnvelopeCategoryConfiguration> = this.constructorRef ?:
          EnvelopeCategoryConfiguration::class.java.getDeclaredConstructor(String::class.java,
          EnvelopeBufferConfiguration::class.java, Boolean::class.java, Boolean::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For example, input with only name gives mask -2, so the other three take defaults.
      localConstructor.newInstance(name, bufferConfiguration, canPersist, validationEnabled, mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: EnvelopeCategoryConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    // All four fields are non-null, so every key is always written.
    stringAdapter.toJson(writer, value_.name)
    writer.name("bufferConfiguration")
    envelopeBufferConfigurationAdapter.toJson(writer, value_.bufferConfiguration)
    writer.name("canPersist")
    booleanAdapter.toJson(writer, value_.canPersist)
    writer.name("validationEnabled")
    booleanAdapter.toJson(writer, value_.validationEnabled)
    writer.endObject()
  }
}
