/*
 * Moshi adapter that turns JSON strings into any type through the given function and writes values
 * back with toString.
 */
package com.solrotix.model.moshi

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter

class StringTypeAdapter<T>(
  val from: (String) -> T
) : JsonAdapter<T>() {
  override fun fromJson(reader: JsonReader): T? {
  return if (reader.hasNext()) {
      // Blank strings become null, so from is only called with non-blank text.
      reader.nextString().takeIf { it.isNotBlank() }?.let { from(it) }
    } else {
      null
    }
  }

  override fun toJson(writer: JsonWriter, value: T?) {
    writer.value(value?.toString())
  }
}
