/*
 * Converts EventEdgeConfiguration to and from JSON objects with Moshi, handing each of the three
 * fields to an adapter obtained once from the supplied Moshi instance. While reading, a bitmask
 * records which fields appeared. If all of them did, the public constructor is called; otherwise a
 * cached reflective constructor lets Kotlin fill in the declared defaults for the missing ones.
 * Writing always emits all three fields.
 */
package com.jalnovo.sdk.internal.eventedge.eventedge

import com.jalnovo.sdk.internal.eventedge.configuration.eventedge.EnvelopeConfiguration
import com.jalnovo.sdk.internal.eventedge.eventedge.connection.ConnectionConfiguration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EventEdgeConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<EventEdgeConfiguration>() {
  /**
   * The index order here matches the when branches in fromJson: 0 is connection, 1 is
   * edgeManagerExtras and 2 is envelope.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("connection", "edgeManagerExtras",
      "envelope")

  private val connectionConfigurationAdapter: JsonAdapter<ConnectionConfiguration> =
      moshi.adapter(ConnectionConfiguration::class.java, emptySet(), "connection")

  private val eventEdgeExtrasAdapter: JsonAdapter<EventEdgeExtras> =
      moshi.adapter(EventEdgeExtras::class.java, emptySet(), "edgeManagerExtras")

  private val envelopeConfigurationAdapter: JsonAdapter<EnvelopeConfiguration> =
      moshi.adapter(EnvelopeConfiguration::class.java, emptySet(), "envelope")

  /**
   * Looked up on first need and then cached; Volatile makes the cached reference visible across
   * threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EventEdgeConfiguration>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("EventEdgeConfiguration").append(')')
  }

  override fun fromJson(reader: JsonReader): EventEdgeConfiguration? {
    var _connection: ConnectionConfiguration? = null
    var _edgeManagerExtras: EventEdgeExtras? = null
    var _envelope: EnvelopeConfiguration? = null
    // All bits start set, and clearing bit n marks field n as present, so the low three bits tell
    // the defaults constructor which parameters to replace.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _connection = connectionConfigurationAdapter.fromJson(reader)
          // An explicit JSON null is rejected rather than replaced by the default.
          if (_connection == null) {
              throw Util.unexpectedNull("connection", "connection", reader)
          }
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          _edgeManagerExtras = eventEdgeExtrasAdapter.fromJson(reader)
          if (_edgeManagerExtras == null) {
              throw Util.unexpectedNull("edgeManagerExtras", "edgeManagerExtras", reader)
          }
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          _envelope = envelopeConfigurationAdapter.fromJson(reader)
          if (_envelope == null) {
              throw Util.unexpectedNull("envelope", "envelope", reader)
          }
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0, 1 and 2 cleared, meaning every field was read. For example, JSON with
    // only connection leaves -2, which takes the reflective path.
    return if (mask0 == -8) {
      EventEdgeConfiguration(
          connection = _connection!!,
          edgeManagerExtras = _edgeManagerExtras!!,
          envelope = _envelope!!
      )
    } else {
      // The extra Int carries the mask and the marker argument is passed as null, matching
      // Kotlin's synthetic constructor for default arguments; absent fields arrive as null and are
      // replaced by their defaults.
      val localConstructor: Constructor<EventEdgeConfiguration> = this.constructorRef ?:
          EventEdgeConfiguration::class.java.getDeclaredConstructor(ConnectionConfiguration::class.java, EventEdgeExtras::class.java, EnvelopeConfiguration::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          _connection,
          _edgeManagerExtras,
          _envelope,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EventEdgeConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("connection")
    connectionConfigurationAdapter.toJson(writer, value_.connection)
    writer.name("edgeManagerExtras")
    eventEdgeExtrasAdapter.toJson(writer, value_.edgeManagerExtras)
    writer.name("envelope")
    envelopeConfigurationAdapter.toJson(writer, value_.envelope)
    writer.endObject()
  }
}
