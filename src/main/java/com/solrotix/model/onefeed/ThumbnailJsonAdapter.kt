/*
 * Maps Thumbnail to and from a JSON object with five keys: four strings and a "crops" list.
 * fromJson walks the object once, fills locals by option index and skips unknown keys. It then
 * builds Thumbnail with every argument passed, so the constructor defaults are never relied on.
 * toJson writes the keys in the fixed order credit, placeholder, url, crops, ratio.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ThumbnailJsonAdapter(moshi: Moshi) : JsonAdapter<Thumbnail>() {
   private val options: JsonReader.Options = JsonReader.Options.of("credit", "placeholder",
      "url", "crops", "ratio")

   /**
    * Shared by all four string fields, not only credit.
    */
   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "credit")

   /**
    * Builds the List<Crop> type at runtime so Moshi can look up an adapter for the element type; a
    * JSON null yields null crops.
    */
   private val nullableListOfCropAdapter: JsonAdapter<List<Crop>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Crop::class.java), emptySet(),
         "crops")

   @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "DEPRECATION")
   override fun fromJson(reader: JsonReader): Thumbnail {
      reader.beginObject()
      var credit: String? = null
      var placeholder: String? = null
      var url: String? = null
      var crops: List<Crop>? = null
      var ratio: String? = null
      while (reader.hasNext()) {
         // Indices follow the Options order, from 0 for credit to 4 for ratio. For example,
         // {"url":"a.jpg","size":3} sets url, skips size through -1 and leaves the other fields
         // null.
         when (reader.selectName(options)) {
            0 -> credit = nullableStringAdapter.fromJson(reader)
            1 -> placeholder = nullableStringAdapter.fromJson(reader)
            2 -> url = nullableStringAdapter.fromJson(reader)
            3 -> crops = nullableListOfCropAdapter.fromJson(reader)
            4 -> ratio = nullableStringAdapter.fromJson(reader)
            -1 -> {
              reader.skipName()
              reader.skipValue()
            }
         }
      }
      reader.endObject()
      return Thumbnail(
         credit = credit,
         placeholder = placeholder,
         url = url,
         crops = crops,
         ratio = ratio
      )
   }

   override fun toJson(writer: JsonWriter, value: Thumbnail?) {
      // Null input throws; callers that need nullable values wrap the adapter with nullSafe().
      if (value == null) {
         throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("credit")
      nullableStringAdapter.toJson(writer, value.credit)
      writer.name("placeholder")
      nullableStringAdapter.toJson(writer, value.placeholder)
      writer.name("url")
      nullableStringAdapter.toJson(writer, value.url)
      writer.name("crops")
      nullableListOfCropAdapter.toJson(writer, value.crops)
      writer.name("ratio")
      nullableStringAdapter.toJson(writer, value.ratio)
      writer.endObject()
   }

   override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Thumbnail").append(')')
   }
}
