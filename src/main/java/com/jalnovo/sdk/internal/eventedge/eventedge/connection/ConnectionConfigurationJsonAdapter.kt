/*
 * Reads and writes ConnectionConfiguration's single connectionManagerExtras field as a JSON
 * object, passing the nested object to the ConnectionConfigurationExtras adapter obtained from
 * Moshi. When the key is missing, the object is built through the defaults constructor, so a
 * default-constructed ConnectionConfigurationExtras is used.
 */
package com.jalnovo.sdk.internal.eventedge.eventedge.connection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class ConnectionConfigurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConnectionConfiguration>() {
  private val options: JsonReader.Options = JsonReader.Options.of("connectionManagerExtras")

  private val connectionConfigurationExtrasAdapter: JsonAdapter<ConnectionConfigurationExtras> =
      moshi.adapter(ConnectionConfigurationExtras::class.java, emptySet(),
      "connectionManagerExtras")

  @Volatile
  private var constructorRef: Constructor<ConnectionConfiguration>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ConnectionConfiguration").append(')') }

  override fun fromJson(reader: JsonReader): ConnectionConfiguration {
    var connectionManagerExtras: ConnectionConfigurationExtras? = null
    // Bit 0 stays set unless connectionManagerExtras is read, and a set bit marks the field for
    // its declared default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Unknown keys are skipped, but an explicit null for this key throws.
          connectionManagerExtras = connectionConfigurationExtrasAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("connectionManagerExtras", "connectionManagerExtras", reader)
          mask = mask and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with bit 0 cleared, meaning the key was present. For {} the mask stays -1
    // and the reflective branch runs.
    return if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ConnectionConfiguration(
          connectionManagerExtras = connectionManagerExtras!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (once)
      val localConstructor: Constructor<ConnectionConfiguration> =
          this.constructorRef ?:
          ConnectionConfiguration::class.java.getDeclaredConstructor(ConnectionConfigurationExtras::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          // Cached so that later calls needing defaults skip the getDeclaredConstructor lookup.
          this.constructorRef = it }
      // The arguments are, in order, the extras, the mask and null for the
      // DefaultConstructorMarker parameter.
      localConstructor.newInstance(
          connectionManagerExtras,
          mask,
          null
      )
    }
  }

  /**
   * Always writes connectionManagerExtras, even when it equals the default, and rejects a null
   * value.
   */
  override fun toJson(writer: JsonWriter, value_: ConnectionConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("connectionManagerExtras")
    connectionConfigurationExtrasAdapter.toJson(writer, value_.connectionManagerExtras)
    writer.endObject()
  }
}
