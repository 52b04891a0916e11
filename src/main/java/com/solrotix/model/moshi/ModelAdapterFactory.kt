/*
 * Gives Moshi string-based adapters for ImageResource, UrlText and HexColor, each reading a JSON
 * string through FromStringAdapter with the matching constructor. Any other type returns null, so
 * Moshi falls back to its other adapters.
 */
package com.solrotix.model.moshi

import com.solrotix.model.common.HexColor
import com.solrotix.model.common.ImageResource
import com.solrotix.model.common.UrlText
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class ModelAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Matching is on the exact Type, and annotations are ignored.
        return when (type) {
            // The string is the image's URL text.
            ImageResource::class.java -> FromStringAdapter { ImageResource(UrlText(it)) }
            UrlText::class.java -> FromStringAdapter(CommonStringCtor.ctor)
            HexColor::class.java -> FromStringAdapter(HexColorCtor.ctor)
            else -> null
        }
    }
}
