/*
 * Reads and writes Pagination, whose single nextOffset is a required Int. fromJson skips unknown
 * keys and records an error if nextOffset is null or absent, then throws the errors as a
 * JsonDataException once the object is closed. toJson writes the one key back.
 */
package com.solrotix.api.sportscenter.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaginationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Pagination>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nextOffset")

  /**
   * javaPrimitiveType asks Moshi for the plain int adapter rather than the boxed Integer one.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "nextOffset")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Pagination").append(')') }

  public override fun fromJson(reader: JsonReader): Pagination {
    var nextOffset: Int? = null
    var nextOffsetWasNull = false
    var prerequisites: MutableSet<String> = emptySet<String>().toMutableSet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _value = intAdapter.fromJson(reader)
          if (_value == null) {
              prerequisites.plusAssign(Util.unexpectedNull("nextOffset", "nextOffset", reader).message.orEmpty())
              nextOffsetWasNull = true
          } else {
            nextOffset = _value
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
    // Example: {"nextOffset": 20, "x": 1} skips x and returns Pagination(20), while {} fails with
    // a single missing-property message.
    if (nextOffset == null && !nextOffsetWasNull) {
      prerequisites.plusAssign(Util.missingProperty("nextOffset", "nextOffset", reader).message.orEmpty())
    }
    if (prerequisites.isNotEmpty()) {
      throw JsonDataException(prerequisites.joinToString("\n"))
    }
    return Pagination(
        nextOffset = nextOffset!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: Pagination?) {
      if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nextOffset")
    intAdapter.toJson(writer, value.nextOffset)
    writer.endObject()
  }
}
