/*
 * Converts PqmDocument to and from a JSON object with one integer name, "pqmGroupID", using
 * Moshi's Int adapter for the value. Reading skips unknown names and throws when the ID is null or
 * absent. Writing emits only that name.
 */
package com.evtetec.dmp.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class PqmDocumentJsonAdapter(moshi: Moshi) : JsonAdapter<PqmDocument>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pqmGroupID")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "pqmGroupID")

  /**
   * Capacity 33 is the exact length: 21 for "GeneratedJsonAdapter(", 11 for "PqmDocument" and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PqmDocument").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PqmDocument {
    var pqmGroupID: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pqmGroupID = intAdapter.fromJson(reader)
          if (pqmGroupID == null) {
            throw Util.unexpectedNull("pqmGroupID", "pqmGroupID", reader)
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
    // For an input of {} the loop never runs and this check throws, so a missing ID never defaults
    // to 0.
    if (pqmGroupID == null) {
      throw Util.missingProperty("pqmGroupID", "pqmGroupID", reader)
    }
    return PqmDocument(
        pqmGroupID = pqmGroupID
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: PqmDocument?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pqmGroupID")
    intAdapter.toJson(writer, value_.pqmGroupID)
    writer.endObject()
  }
}
