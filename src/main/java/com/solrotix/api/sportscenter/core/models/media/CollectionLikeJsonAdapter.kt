/*
 * Converts CollectionLike to and from a JSON object with keys isLiked and count, using Moshi's
 * Boolean and Int adapters. fromJson reads the whole object before deciding: absent keys keep the
 * defaults false and 0, unknown keys are skipped, and any key given an explicit null is recorded
 * as an error. Those errors are thrown together once the object is closed. toJson writes both keys
 * every time.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CollectionLikeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CollectionLike>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isLiked",
      "count")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isLiked")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER", "LocalVariableName")
  override fun fromJson(reader: JsonReader): CollectionLike {
    // These starting values match the data class defaults, so {} parses to isLiked false and count
    // 0 with no error.
    var isLiked = false
    var count = 0
    // All null-value problems are collected and reported together.
    var errors: Set<JsonDataException> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = booleanAdapter.fromJson(reader)
          // A null is not stored; the previous value stays and an error is queued, so reading
          // carries on with the next key.
          if (value == null) {
            errors = errors + Util.unexpectedNull("isLiked", "isLiked", reader)
          } else {
            isLiked = value
          }
        }
        1 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("count", "count", reader)
          } else {
            count = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"isLiked":null,"count":null} gives two messages joined by a newline in a single
    // JsonDataException.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return CollectionLike(
        isLiked = isLiked,
        count = count
    )
  }

  override fun toJson(writer: JsonWriter, value_: CollectionLike?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isLiked")
    booleanAdapter.toJson(writer, value_.isLiked)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(39) {
      append("GeneratedJsonAdapter(").append("CollectionLike").append(')') }
}
