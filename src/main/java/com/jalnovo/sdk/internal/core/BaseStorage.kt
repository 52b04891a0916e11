/*
 * Maps Storage calls onto three abstract string primitives, prefixing every key and converting
 * values to and from strings with a Converter. Subclasses supply the prefix, the default converter
 * and the raw get, save and remove. Reads swallow any failure and return null, while saves let
 * converter exceptions propagate.
 */
package com.jalnovo.sdk.internal.core

import com.jalvivik.core.networking.converters.Converter
import com.jalvivik.core.networking.converters.moshi.MoshiConverter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type
import kotlin.reflect.KClass

public abstract class BaseStorage : Storage {
    public companion object {
        public val NAME: String = "BAM_SDK_STORAGE"
        public val COOKIE: String = "BAM_SDK_COOKIE_STORAGE"
        public val DSS_SESSION: String = "DSS_SDK_SESSION_INFO_STORAGE"
        public val DSS_SESSION_SERVER_DATE: String = "DSS_SDK_SESSION_SERVER_DATE_STORAGE"
        public val DSS_SESSION_FEATURE_FLAGS: String = "DSS_SDK_SESSION_FEATURE_FLAGS_STORAGE"

        public val OFFLINE_FALLBACK_DATA: String = "OFFLINE_FALLBACK_DATA"
        public val PARTNER_NAME: String = "PARTNER_NAME"
    }

    public abstract val converter: Converter

    public abstract val prefix: String

    public abstract fun getFromStorageImplementation(key: String): String?
    public abstract fun removeFromStorageImplementation(key: String)
    public abstract fun saveToStorageImplementation(key: String, serializedValue: String)

    /**
     * Keys are namespaced as prefix, underscore, key, so with prefix sdk the key token is stored
     * as sdk_token; get and save build it the same way.
     */
    override fun remove(key: String) {
        removeFromStorageImplementation("${prefix}_$key")
    }

    override fun <T : Any, U : KClass<T>> get(
        key: String,
        kClass: U,
        type: Type,
        overrideConverter: Converter?
    ): T? {
        val value = getFromStorageImplementation("${prefix}_$key") ?: return null

        // Any Throwable, including a ClassCastException when the default converter is not a
        // MoshiConverter, becomes null.
        return try {
            if (overrideConverter == null) {
                val moshiConverter = converter as MoshiConverter
                moshiConverter.moshi.adapter<T>(type, Util.NO_ANNOTATIONS, null).fromJson(value)
            } else if (overrideConverter is MoshiConverter) {
                // A null result from the Moshi adapter falls back to the converter's own
                // deserialize with the class.
                overrideConverter.moshi.adapter<T>(type, Util.NO_ANNOTATIONS, null).fromJson(value)
                    ?: overrideConverter.deserialize(value, kClass.java)
            } else {
                overrideConverter.deserialize(value, kClass.java)
            }
        } catch (e: Throwable) {
            null
        }
    }

    override fun <T : Any> save(key: String, value: T, type: Type, overrideConverter: Converter?) {
        val serialized = if (overrideConverter != null) {
            if (overrideConverter is MoshiConverter) {
                overrideConverter.serialize(value, type)
            } else {
                // Non-Moshi overrides are given only the value, not the Type.
                overrideConverter.serialize(value)
            }
        } else {
            converter.serialize(value, type)
        }

        saveToStorageImplementation("${prefix}_$key", serialized)
    }
}
