package com.jalnovo.sdk.internal.media.adapters

import com.jalnovo.sdk.internal.media.SgaiVodInsertionPointContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Serves [SgaiVodInsertionPointContent] through [SgaiVodInsertionPointContentAdapter]; any other type
 * is left to the other factories.
 */
class SgaiVodInsertionPointContentAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (Types.getRawType(type) != SgaiVodInsertionPointContent::class.java) {
            return null
        }
        // This factory is passed on so that the subtype adapters are looked up past it.
        return SgaiVodInsertionPointContentAdapter(moshi, this, annotations)
    }
}
