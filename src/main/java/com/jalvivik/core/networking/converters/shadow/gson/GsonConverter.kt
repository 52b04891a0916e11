package com.jalvivik.core.networking.converters.shadow.gson

import com.fentatia.shadow.gson.Gson
import com.jalvivik.core.networking.converters.Converter
import java.lang.reflect.Type
import okio.BufferedSource

/**
 * A [Converter] that (de)serializes through the given [Gson]; a null string or source yields null.
 */
class GsonConverter(val gson: Gson) : Converter {

    override fun <T> deserialize(str: String?, clazz: Class<*>): T {
        @Suppress("UNCHECKED_CAST")
        return gson.fromJson<Any>(str, clazz) as T
    }

    override fun <T> serialize(value: T): String = gson.toJson(value)

    /**
     * Reads the whole source and closes it.
     */
    override fun <T> deserialize(source: BufferedSource?, type: Class<*>): T {
        @Suppress("UNCHECKED_CAST")
        return source?.use { gson.fromJson<Any>(it.readUtf8(), type) } as T
    }

    override fun <T> serialize(value: T, type: Type): String = gson.toJson(value, type)

    override fun <T> deserialize(source: BufferedSource?, type: Type): T {
        @Suppress("UNCHECKED_CAST")
        return source?.use { gson.fromJson<Any>(it.readUtf8(), type) } as T
    }
}
