package com.fentatia.player.subtitle.mappers.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Marks a property whose null value is written out as a JSON null instead of being left out.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class SerializeNull {

    /**
     * Serves the qualified properties: hands on to the adapter Moshi would use without the
     * qualifier, with null serialization turned on.
     */
    class SerializeNullsFactory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
            val nextAnnotations = Types.nextAnnotations(annotations, SerializeNull::class.java) ?: return null
            return moshi.nextAdapter<Any>(this, type, nextAnnotations).serializeNulls()
        }
    }
}
