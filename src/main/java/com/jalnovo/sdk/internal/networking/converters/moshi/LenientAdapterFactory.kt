/*
 * Makes every adapter Moshi resolves after this factory lenient.
 */
package com.jalnovo.sdk.internal.networking.converters.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class LenientAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, set: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*> {
        // Passing this factory skips it, so create never returns null and never recurses.
        val delegateAdapter = moshi.nextAdapter<Any>(this, type, set)
        return delegateAdapter.lenient()
    }
}
