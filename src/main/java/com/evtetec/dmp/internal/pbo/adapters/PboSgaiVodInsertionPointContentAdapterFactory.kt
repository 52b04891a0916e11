/*
 * Gives Moshi a PboSgaiVodInsertionPointContentAdapter only for the raw
 * SgaiVodInsertionPointContent type. For all others it returns null. It passes itself so the
 * adapter can request the next adapter in the chain.
 */
package com.evtetec.dmp.internal.pbo.adapters

import com.evtetec.dmp.internal.pbo.SgaiVodInsertionPointContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class PboSgaiVodInsertionPointContentAdapterFactory : JsonAdapter.Factory {
  override fun create(
    type: Type,
    annotations: Set<Annotation>,
    moshi: Moshi
  ): JsonAdapter<SgaiVodInsertionPointContent>? {
    if (Types.getRawType(type) != SgaiVodInsertionPointContent::class.java) {
      return null
    }
    return PboSgaiVodInsertionPointContentAdapter(moshi, this, annotations)
  }
}
