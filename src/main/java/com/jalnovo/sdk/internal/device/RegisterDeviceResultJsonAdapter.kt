/*
 * Reads and writes RegisterDeviceResult as a JSON object whose one known key is "__typename".
 * fromJson matches each key against options, keeps that string and skips any other key along with
 * its value. toJson writes just that key. String handling goes to an adapter that Moshi supplies
 * at construction.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RegisterDeviceResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegisterDeviceResult>() {
  /**
   * Index 0 here is what selectName returns for "__typename", which matches the 0 branch in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("__typename")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "typename")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RegisterDeviceResult").append(')')
  }

  override fun fromJson(reader: JsonReader): RegisterDeviceResult {
    var typename: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          -1 -> {
            // selectName gives -1 for a name that is in no option, so both the name and its whole
            // value are skipped.
            reader.skipName()
            reader.skipValue()
          }

          // A JSON null throws at once, and a repeated key overwrites the earlier value.
          0 -> typename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typename", "__typename",
                  reader)
      }
    }
    reader.endObject()
    // An absent key leaves typename null, so the error is raised only after the whole object is
    // read.
    return RegisterDeviceResult(
        typename = typename ?: throw Util.missingProperty("typename", "__typename", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterDeviceResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("__typename")
    stringAdapter.toJson(writer, value_.typename)
    writer.endObject()
  }
}
