/*
 * Converts CollectionShare to and from a JSON object with keys text, link and count. fromJson
 * gathers text and link as nullable locals. After the object is closed, it checks which required
 * strings were never given, adding to the same error set that explicit nulls fill during the loop.
 * The object is built only if that set is empty; otherwise one JsonDataException lists every
 * problem. toJson writes all three keys.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CollectionShareJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CollectionShare>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text",
      "link",
      "count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER", "LocalVariableName")
  override fun fromJson(reader: JsonReader): CollectionShare {
    var text: String? = null
    var link: String? = null
    // count starts at 0, so an absent count key is accepted and gives 0 even though the data class
    // has no default for it.
    var count = 0
    // Set when an explicit null was read, so it is not reported again as missing.
    var textWasNull = false
    var linkWasNull = false
    var errors: Set<JsonDataException> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("text", "text", reader)
            textWasNull = true
          } else {
            text = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("link", "link", reader)
            linkWasNull = true
          } else {
            link = value
          }
        }
        2 -> {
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
    // Example: {"link":"x","count":1} has no text key, so text is still null with textWasNull
    // false and a missing-property error is added; {"text":null,"link":"x"} adds only the null
    // error from the loop.
    if (!textWasNull && text == null) {
      errors = errors + Util.missingProperty("text", "text", reader)
    }
    if (!linkWasNull && link == null) {
      errors = errors + Util.missingProperty("link", "link", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reaching this point means both text and link hold values, since every case that left either
    // null added an error and caused the throw above.
    return CollectionShare(
        text = text!!,
        link = link!!,
        count = count
    )
  }

  override fun toJson(writer: JsonWriter, value_: CollectionShare?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(40) {
      append("GeneratedJsonAdapter(").append("CollectionShare").append(')') }
}
