/*
 * Creates the SSAI content adapter only when the raw type is SsaiVodInsertionPointContent, else
 * returns null. Passing itself lets that adapter fetch the next adapter in Moshi's chain.
 */
package com.evtetec.dmp.internal.pbo.adapters

import com.evtetec.dmp.internal.pbo.SsaiVodInsertionPointContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class PboSsaiVodInsertionPointContentAdapterFactory : JsonAdapter.Factory {
  override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<SsaiVodInsertionPointContent>? {
    if (Types.getRawType(type) != SsaiVodInsertionPointContent::class.java) {
      return null
    }
    return PboSsaiVodInsertionPointContentAdapter(moshi, this, annotations)
  }
}
