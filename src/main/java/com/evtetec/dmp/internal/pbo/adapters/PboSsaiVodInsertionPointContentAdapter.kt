package com.evtetec.dmp.internal.pbo.adapters

import com.evtetec.dmp.internal.pbo.InsertionPointContentType
import com.evtetec.dmp.internal.pbo.SsaiVodAdServiceInsertionPointContent
import com.evtetec.dmp.internal.pbo.SsaiVodAuxiliaryInsertionPointContent
import com.evtetec.dmp.internal.pbo.SsaiVodInsertionPointContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PboSsaiVodInsertionPointContentAdapter(
  private val moshi: Moshi,
  private val factory: JsonAdapter.Factory,
  private val annotations: Set<Annotation>
) : JsonAdapter<SsaiVodInsertionPointContent>() {

  override fun toJson(writer: JsonWriter, value: SsaiVodInsertionPointContent?) {}

  /**
   * Chooses the SSAI content subtype from the "type" value found on a peeked copy, then parses the
   * full object with that subtype's adapter.
   */
  override fun fromJson(reader: JsonReader): SsaiVodInsertionPointContent? {
    val pr = reader.peekJson()
    // The peek copy is closed on every exit, including the return from inside the loop.
    pr.use {
      it.beginObject()
      while (it.hasNext()) {
        val name = it.nextName()
        if (name == "type") {
          val value = it.nextString()
          // A string that names no constant throws IllegalArgumentException here, ending the read.
          val enumValue = InsertionPointContentType.valueOf(value)
          return when (enumValue) {
            InsertionPointContentType.AUXILIARY_CONTENT -> {
              // Reading from the untouched original reader hands the delegate the complete object.
              moshi.nextAdapter<SsaiVodAuxiliaryInsertionPointContent>(
                factory, SsaiVodAuxiliaryInsertionPointContent::class.java, annotations
              ).fromJson(reader)
            }

            else -> {
              // Any type other than AUXILIARY_CONTENT falls into this ad-service branch.
              moshi.nextAdapter<SsaiVodAdServiceInsertionPointContent>(
                factory, SsaiVodAdServiceInsertionPointContent::class.java, annotations
              ).fromJson(reader)
            }
          }
        }
        it.skipValue()
      }
    }
    // With no "type" key found, the object is skipped on the real reader so the caller's position
    // stays consistent, and null results.
    reader.skipValue()
    return null
  }
}
