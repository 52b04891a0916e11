/*
 * Moshi adapter for MetadataInput that reads and writes a JSON object with one boolean isTest
 * field. Reading ignores unknown keys and rejects a null or absent isTest. Writing rejects a null
 * value instead of emitting JSON null.
 */
package com.jalnovo.sdk.internal.graphql

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class MetadataInputJsonAdapter(moshi: Moshi) : JsonAdapter<MetadataInput>() {
      /**
       * selectName matches keys against this list, returning 0 for isTest and -1 for any other
       * name.
       */
      private val options: JsonReader.Options = JsonReader.Options.of("isTest")
    private val booleanAdapter: JsonAdapter<Boolean> =
          moshi.adapter(
              Boolean::class.javaPrimitiveType,
          emptySet(),
          "isTest")

        /**
         * A capacity of 35 fits the fixed adapter description string exactly.
         */
        override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("MetadataInput").append(')')
        }


      @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): MetadataInput {
            reader.beginObject()
            var isTest: Boolean? = null
            while (reader.hasNext()) {
              when (reader.selectName(options)) {
                  -1 -> {
                      // Unknown names and their values are skipped, so {"isTest":true,"x":1} still
                      // parses.
                      reader.skipName()
                      reader.skipValue()
                  }
                  0 -> {
                      isTest = booleanAdapter.fromJson(reader)
                      // An explicit JSON null for isTest fails here rather than falling back to a
                      // default.
                      if (isTest == null) {
                          throw Util.unexpectedNull(
                          "isTest",
                          "isTest",
                          reader)
                      }
                    }

              }
            }
            reader.endObject()
            // A missing key fails after the object is closed; for example, {} throws a
            // missing-property error.
            if (isTest == null) {
          throw Util.missingProperty("isTest", "isTest", reader)
            }
            return MetadataInput(isTest)
        }

      @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: MetadataInput?) {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("isTest")
            booleanAdapter.toJson(writer, value_.isTest)
            writer.endObject()
        }
}
