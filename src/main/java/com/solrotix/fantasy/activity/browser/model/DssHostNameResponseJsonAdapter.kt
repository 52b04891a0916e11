/*
 * Reads and writes DssHostNameResponse as a JSON object with a single "dssHost" key and skips any
 * other key. fromJson uses bit 0 of mask0 to record whether that key appeared. If it did, fromJson
 * calls the constructor directly; if not, it calls the cached defaults constructor so that dssHost
 * takes its default.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DssHostNameResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DssHostNameResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dssHost")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
      "dssHost")

  @Volatile
  private var cachedConstructor: Constructor<DssHostNameResponse>? = null

  override fun fromJson(reader: JsonReader): DssHostNameResponse? {
    var mask0 = -1
    var dssHost: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          dssHost = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 was cleared, so the key was present even if its value was JSON null.
    // An empty object leaves mask0 at -1 and goes to the reflective branch.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters present, all nullable, invoke the constructor directly
      return DssHostNameResponse(
        dssHost = dssHost
      )
    } else {
      // Takes the dssHost string, the int mask and the marker type, in the order of the data class
      // constructor.
      val localConstructor = this.cachedConstructor
          ?: DssHostNameResponse::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      return localConstructor.newInstance(
        dssHost,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DssHostNameResponse?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("dssHost")
    stringAdapter.toJson(writer, value_.dssHost)
    writer.endObject()
  }

  /**
   * 41 is the exact length: 21 characters for "GeneratedJsonAdapter(", 19 for
   * "DssHostNameResponse" and 1 for ")".
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DssHostNameResponse").append(')') }
}
