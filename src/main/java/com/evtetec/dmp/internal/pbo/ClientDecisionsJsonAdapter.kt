/*
 * Converts ClientDecisions to and from JSON with Moshi. fromJson reads the two keys in any order,
 * skips any others, and calls the constructor directly. Both fields are nullable and have no
 * defaults, so an absent key just leaves null and no mask or reflection is needed. toJson writes
 * both keys in a fixed order.
 */
package com.evtetec.dmp.internal.pbo

import com.evtetec.dmp.StringDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ClientDecisionsJsonAdapter(moshi: Moshi) : JsonAdapter<ClientDecisions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clientSettings",
      "clientGroupIds")

  /**
   * Values typed Any decode through Moshi's Object adapter, so numbers come back as Double and
   * nested objects as maps and lists.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "clientSettings")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "clientGroupIds")

  override fun toString(): String = StringDecoder.a(37, "GeneratedJsonAdapter(ClientDecisions)")

  override fun fromJson(reader: JsonReader): ClientDecisions {
    var clientSettings: Map<String, Any?>? = null
    var clientGroupIds: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> clientSettings = nullableMapOfStringAnyAdapter.fromJson(reader)
        1 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A duplicated key overwrites its earlier value, since each match simply reassigns the local.
    return ClientDecisions(clientSettings, clientGroupIds)
  }

  override fun toJson(writer: JsonWriter, value_: ClientDecisions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientSettings")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.clientSettings)
    writer.name("clientGroupIds")
    nullableStringAdapter.toJson(writer, value_.clientGroupIds)
    writer.endObject()
  }
}
