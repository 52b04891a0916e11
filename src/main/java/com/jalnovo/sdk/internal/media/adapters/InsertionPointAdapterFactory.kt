package com.jalnovo.sdk.internal.media.adapters

import com.jalnovo.sdk.internal.media.InsertionPoint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Serves [InsertionPoint], the sealed type of a payload's insertion points, through
 * [InsertionPointAdapter]; any other type is left to the other factories.
 */
class InsertionPointAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (Types.getRawType(type) != InsertionPoint::class.java) {
            return null
        }
        // This factory is passed on so that the subtype adapters are looked up past it.
        return InsertionPointAdapter(moshi, this, annotations)
    }
}
