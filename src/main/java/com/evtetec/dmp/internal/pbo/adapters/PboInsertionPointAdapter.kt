/*
 * Reads an InsertionPoint by scanning a peeked copy of the JSON object for one key and choosing
 * the concrete subtype from that key alone. The real reader is never advanced during the scan. The
 * chosen subtype adapter then parses the whole object from its start. Passing the owning factory
 * to nextAdapter makes Moshi skip that factory, so the delegate is never this adapter again.
 */
package com.evtetec.dmp.internal.pbo.adapters

import com.evtetec.dmp.internal.pbo.InsertionPoint
import com.evtetec.dmp.internal.pbo.SgaiVodInsertionPoint
import com.evtetec.dmp.internal.pbo.SsaiVodInsertionPoint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PboInsertionPointAdapter(
  private val moshi: Moshi,
  private val factory: JsonAdapter.Factory,
  private val annotations: Set<Annotation>
) : JsonAdapter<InsertionPoint>() {

  /**
   * Serialization is a no-op: nothing is written for any value.
   */
  override fun toJson(writer: JsonWriter, value: InsertionPoint?) {}

  override fun fromJson(reader: JsonReader): InsertionPoint? {
    // Objects carrying a "duration" are SSAI insertion points, all others SGAI.
    val pr = reader.peekJson()
    pr.beginObject()
    var adapter: JsonAdapter<*>? = null
    while (pr.hasNext()) {
      val name = pr.nextName()
      if (name == "duration") {
        adapter = moshi.nextAdapter<SsaiVodInsertionPoint>(factory, SsaiVodInsertionPoint::class.java, annotations)
        break
      }
      // Values of other keys are skipped so the next name can be read.
      pr.skipValue()
    }
    val delegate: JsonAdapter<*> = adapter
      ?: moshi.nextAdapter<SgaiVodInsertionPoint>(factory, SgaiVodInsertionPoint::class.java, annotations)
    // Closing only the peek copy leaves the original reader positioned at the object's opening
    // brace.
    pr.close()
    // If the delegate returns something that is not an InsertionPoint, the safe cast yields null.
    return delegate.fromJson(reader) as? InsertionPoint
  }
}
