/*
 * Moshi adapter that keeps a JSON value as unparsed text in RawJsonString. It reads the whole
 * value with nextSource and writes it back unchanged with valueSink, and JSON null maps to Kotlin
 * null both ways.
 */
package com.evtetec.dmp.sgai.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class RawJsonAdapter : JsonAdapter<RawJsonString?>() {
  @FromJson
  override fun fromJson(reader: JsonReader): RawJsonString? {
    if (reader.peek() == JsonReader.Token.NULL) {
      // The null token must be consumed here, or the reader stays on it.
      reader.nextNull<Unit>()
      return null
    }

    val rawJson = reader.nextSource().use { source -> source.readUtf8() }

    return RawJsonString(rawJson)
  }

  @ToJson
  override fun toJson(
    writer: JsonWriter,
    value: RawJsonString?,
  ) {
    val rawJson = value?.value
    if (rawJson == null) {
      writer.nullValue()
      return
    }
    writer.valueSink().use { it.writeUtf8(rawJson) }
  }
}
