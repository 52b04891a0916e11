/*
 * Supplies a ThrowableAdapter for Throwable and its subclasses, and returns null for other types
 * so Moshi tries further factories.
 */
package com.jalnovo.sdk.internal.networking.converters.moshi

import com.jalnovo.sdk.error.ErrorManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type
import javax.inject.Provider

class ThrowableAdapterFactory(private val errorManager: Provider<ErrorManager>): JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (!Throwable::class.java.isAssignableFrom(Types.getRawType(type))) {
            return null
        }
        // The error manager is fetched on each matching create call, and a null from the provider
        // makes the factory decline.
        val errorManagerAdapter = errorManager.get() ?: return null
        // The adapter is resolved from the same Moshi instance without qualifiers.
        val errorInfoAdapter = moshi.adapter<SerializableErrorInfo>(SerializableErrorInfo::class.java, Util.NO_ANNOTATIONS)
        return ThrowableAdapter(errorInfoAdapter, errorManagerAdapter)
    }
}
