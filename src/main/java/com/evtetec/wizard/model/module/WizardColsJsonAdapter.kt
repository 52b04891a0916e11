/*
 * Reads and writes WizardCols as a JSON object through Moshi. Both keys are required and have no
 * defaults. fromJson therefore calls the constructor directly and fails on any missing or null
 * value instead of using a reflected constructor.
 */
package com.evtetec.wizard.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WizardColsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WizardCols>() {
  private val options: JsonReader.Options = JsonReader.Options.of("size", "spans")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "size")

  /**
   * The element type is the boxed Integer, because generic lists need object types.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "spans")

  override fun fromJson(reader: JsonReader): WizardCols? {
    reader.beginObject()
    var size: Int? = null
    var spans: List<Int>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a present key throws here, before the missing-key check below.
          size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
        }
        1 -> {
          spans = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spans", "spans",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object throws; if a key repeats, its last value wins.
    return WizardCols(
        size = size ?: throw Util.missingProperty("size", "size", reader),
        spans = spans ?: throw Util.missingProperty("spans", "spans", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: WizardCols?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("size")
    intAdapter.toJson(writer, value.size)
    writer.name("spans")
    listOfIntAdapter.toJson(writer, value.spans)
    writer.endObject()
  }

  /**
   * 32 is the length of "GeneratedJsonAdapter(WizardCols)".
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("WizardCols").append(')')
  }
}
