/*
 * Reads and writes TimeRestrictions as a JSON object with "embargoDate" and "expirationDate" keys.
 * Both values stay strings, and no date parsing happens here. Unknown keys are skipped, and absent
 * keys leave their field null.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimeRestrictionsJsonAdapter(moshi: Moshi) : JsonAdapter<TimeRestrictions>() {
   private val options: JsonReader.Options = JsonReader.Options.of("embargoDate",
      "expirationDate")

   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "embargoDate")

   @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "DEPRECATION")
   override fun fromJson(reader: JsonReader): TimeRestrictions {
      reader.beginObject()
      var embargoDate: String? = null
      var expirationDate: String? = null
      while (reader.hasNext()) {
         // For {"expirationDate":"x"} only index 1 matches, so embargoDate stays null.
         when (reader.selectName(options)) {
            0 -> embargoDate = nullableStringAdapter.fromJson(reader)
            1 -> expirationDate = nullableStringAdapter.fromJson(reader)
            -1 -> {
              // Skipping the name and then the value discards the whole unknown entry, including
              // any nested object or array.
              reader.skipName()
              reader.skipValue()
            }
         }
      }
      reader.endObject()
      return TimeRestrictions(
         embargoDate = embargoDate,
         expirationDate = expirationDate
      )
   }

   override fun toJson(writer: JsonWriter, value: TimeRestrictions?) {
      if (value == null) {
         throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      // Both keys are always written; a null value appears as JSON null only if the writer
      // serializes nulls.
      writer.name("embargoDate")
      nullableStringAdapter.toJson(writer, value.embargoDate)
      writer.name("expirationDate")
      nullableStringAdapter.toJson(writer, value.expirationDate)
      writer.endObject()
   }

   override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TimeRestrictions").append(')')
   }
}
