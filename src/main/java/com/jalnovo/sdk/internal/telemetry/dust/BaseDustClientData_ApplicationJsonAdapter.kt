/*
 * Converts BaseDustClientData.Application to and from a JSON object keyed id, version and name.
 * Reading records which keys arrived in a bit mask. If all three arrive, it calls the constructor
 * directly; otherwise it uses the defaults constructor, cached once found, so Kotlin defaults fill
 * the gaps. Writing emits all three keys.
 */
package com.jalnovo.sdk.internal.telemetry.dust

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BaseDustClientData_ApplicationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BaseDustClientData.Application>() {
  /**
   * selectName returns the index in this list, which is what the when branches 0, 1 and 2 match
   * on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "version", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<BaseDustClientData.Application>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BaseDustClientData.Application").append(')') }

  override fun fromJson(reader: JsonReader): BaseDustClientData.Application {
    var id: String? = null
    var version: String? = null
    var name: String? = null
    // All bits start set, and reading id, version or name clears bit 0, 1 or 2; for example, only
    // id and name gives 0xfffffffa.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws instead of falling back to the default.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
          }
        1 -> {
          version = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("version", "version", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
          }
        2 -> {
          name = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters are present
      return BaseDustClientData.Application(
        id = id!!,
        version = version!!,
        name = name!!,
      )
    } else {
      // Set mask bits tell this constructor which parameters take their declared defaults, and the
      // trailing null fills the marker slot.
      val localConstructor = constructorRef ?:
          BaseDustClientData.Application::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
          id,
          version,
          name,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BaseDustClientData.Application?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
