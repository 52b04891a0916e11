/*
 * Converts WizardSize to and from a JSON object with a single height key, skipping any other keys
 * while reading.
 */
package com.evtetec.wizard.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WizardSizeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WizardSize>() {
  private val options: JsonReader.Options = JsonReader.Options.of("height")

  /**
   * Requested as a primitive int to match the non-null height property; the elvis check in
   * fromJson turns any null result into a JsonDataException that names height.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "height")

  override fun toString(): String = "GeneratedJsonAdapter(WizardSize)"

  override fun fromJson(reader: JsonReader): WizardSize {
    var height: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> height = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
            "height", reader)
      }
    }
    reader.endObject()
    // height has no default, so an object without the key, such as {}, throws missingProperty,
    // while {"height": 48} yields WizardSize(48).
    return WizardSize(
        height = height ?: throw Util.missingProperty("height", "height", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WizardSize?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("height")
    this.intAdapter.toJson(writer, value_.height)
    writer.endObject()
  }
}
