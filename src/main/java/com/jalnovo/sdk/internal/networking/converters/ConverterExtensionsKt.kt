/*
 * Parses JSON with Moshi against the full Type; if that throws, it retries with the Gson fallback
 * against the erased class, and returns null when both fail.
 */
package com.jalnovo.sdk.internal.networking.converters

import com.jalvivik.core.networking.converters.moshi.MoshiConverter
import com.jalvivik.core.networking.converters.shadow.gson.GsonConverter
import java.lang.reflect.Type
import kotlin.reflect.KClass

internal fun <T : Any, U : KClass<T>> MoshiConverter.deserializeWithFallback(
    json: String,
    kClass: U,
    type: Type,
    fallback: GsonConverter
): T? {
    return runCatching {
        this.deserialize<T>(json, type)
    }.recoverCatching {
        fallback.deserialize<T>(json, kClass.java)
    }.getOrNull()
}
