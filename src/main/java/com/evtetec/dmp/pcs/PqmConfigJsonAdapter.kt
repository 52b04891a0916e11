/*
 * Converts PqmConfig to and from a JSON object whose only recognised name is "document", passing
 * the nested object to a PqmDocument adapter from Moshi. Reading skips other names and throws if
 * the document is null or never appears, so the constructor always receives a value. Writing emits
 * that one name.
 */
package com.evtetec.dmp.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class PqmConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PqmConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("document")

  private val pqmDocumentAdapter: JsonAdapter<PqmDocument> = moshi.adapter(PqmDocument::class.java,
      emptySet(), "document")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PqmConfig").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PqmConfig {
    var document: PqmDocument? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          document = pqmDocumentAdapter.fromJson(reader)
          // A document value of JSON null is rejected here, with the property named in the error,
          // so it never reaches the non-null constructor parameter.
          if (document == null) {
            throw Util.unexpectedNull("document", "document", reader)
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
    // This runs after endObject, so an input such as {"other": 1} is fully consumed before the
    // missing-property error is thrown.
    if (document == null) {
      throw Util.missingProperty("document", "document", reader)
    }
    return PqmConfig(
        document = document
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: PqmConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("document")
    pqmDocumentAdapter.toJson(writer, value_.document)
    writer.endObject()
  }
}
