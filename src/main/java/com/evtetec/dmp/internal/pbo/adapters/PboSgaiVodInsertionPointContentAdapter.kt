package com.evtetec.dmp.internal.pbo.adapters

import com.evtetec.dmp.internal.pbo.InsertionPointContentType
import com.evtetec.dmp.internal.pbo.SgaiVodAdServiceInsertionPointContent
import com.evtetec.dmp.internal.pbo.SgaiVodAuxiliaryInsertionPointContent
import com.evtetec.dmp.internal.pbo.SgaiVodInsertionPointContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PboSgaiVodInsertionPointContentAdapter(
  private val moshi: Moshi,
  private val factory: JsonAdapter.Factory,
  private val annotations: Set<Annotation>
) : JsonAdapter<SgaiVodInsertionPointContent>() {

  override fun toJson(writer: JsonWriter, value: SgaiVodInsertionPointContent?) {}

  /**
   * Peeks at the object to find its "type" string, then lets the matching subtype adapter parse
   * the whole object from the untouched reader.
   */
  override fun fromJson(reader: JsonReader): SgaiVodInsertionPointContent? {
    val pr = reader.peekJson()
    // use closes the peek copy even on the early return inside the loop, so the outer reader stays
    // at the object's start.
    pr.use {
      it.beginObject()
      while (it.hasNext()) {
        val name = it.nextName()
        if (name == "type") {
          val value = it.nextString()
          // valueOf throws IllegalArgumentException for any string that is not exactly a
          // constant's name, so an unexpected type aborts parsing rather than falling through.
          val enumValue = InsertionPointContentType.valueOf(value)
          return when (enumValue) {
            InsertionPointContentType.AUXILIARY_CONTENT -> {
              // The delegate reads from the original reader, not the peek copy, so it sees every
              // field from the beginning.
              moshi.nextAdapter<SgaiVodAuxiliaryInsertionPointContent>(
                factory, SgaiVodAuxiliaryInsertionPointContent::class.java, annotations
              ).fromJson(reader)
            }

            else -> {
              // Every constant other than AUXILIARY_CONTENT decodes as ad-service content.
              moshi.nextAdapter<SgaiVodAdServiceInsertionPointContent>(
                factory, SgaiVodAdServiceInsertionPointContent::class.java, annotations
              ).fromJson(reader)
            }
          }
        }
        it.skipValue()
      }
    }
    // Reached only when the object has no "type" key: the object is consumed on the real reader
    // and null is returned.
    reader.skipValue()
    return null
  }
}
