package com.solrotix.model.moshi

import com.squareup.moshi.JsonReader

import unnamed.ed6
import unnamed.wc6

class StringTypeAdapter<T>(
  val from: (String) -> T
) : wc6<T>() {
  /**
   * A blank string decodes to null instead of reaching from.
   */
  override fun fromJson(reader: JsonReader): T? {
  return if (reader.h()) {
      reader.o().takeIf { it.isNotBlank() }?.let { from(it) }
    } else {
      null
    }
  }

  override fun toJson(writer: ed6, value: T?) {
    // Writes the value's toString, so from must accept that form to round-trip.
    writer.s(value?.toString())
  }
}
