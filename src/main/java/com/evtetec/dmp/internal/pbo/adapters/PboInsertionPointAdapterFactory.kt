/*
 * Gives Moshi a PboInsertionPointAdapter only when the raw type is exactly InsertionPoint, and
 * returns null for every other type so later factories are tried.
 */
package com.evtetec.dmp.internal.pbo.adapters

import com.evtetec.dmp.internal.pbo.InsertionPoint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class PboInsertionPointAdapterFactory : JsonAdapter.Factory {
  override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<InsertionPoint>? {
    if (Types.getRawType(type) != InsertionPoint::class.java) {
      return null
    }
    return PboInsertionPointAdapter(moshi, this, annotations)
  }
}
