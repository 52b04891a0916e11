/*
 * Converts Tap values to and from a JSON object with a single "action" key. Reading fills a local
 * while scanning the object and builds Tap only after the object closes, and writing emits the
 * same key back. Unknown keys are skipped, so extra fields in the input don't break parsing.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TapJsonAdapter(moshi: Moshi) : JsonAdapter<Tap>() {
   /**
    * selectName returns 0 for "action" and -1 for any other key.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("action")

   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "action")

   @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "DEPRECATION")
   override fun fromJson(reader: JsonReader): Tap {
      reader.beginObject()
      var action: String? = null
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> action = nullableStringAdapter.fromJson(reader)
            -1 -> {
              // The name must be skipped before the value, so that the whole unknown entry is
              // discarded.
              reader.skipName()
              reader.skipValue()
            }
         }
      }
      reader.endObject()
      return Tap(
         action = action
      )
   }

   override fun toJson(writer: JsonWriter, value: Tap?) {
      // Null input throws here; callers that need nullable values wrap the adapter with
      // nullSafe().
      if (value == null) {
         throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("action")
      nullableStringAdapter.toJson(writer, value.action)
      writer.endObject()
   }

   override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Tap").append(')')
   }
}
