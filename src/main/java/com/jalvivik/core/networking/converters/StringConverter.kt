/*
 * Passes strings through unchanged. serialize uses toString, and deserialize returns the string or
 * reads the whole source as UTF-8 and closes it. Asking for any target other than String throws
 * IllegalStateException.
 */
package com.jalvivik.core.networking.converters

import java.lang.reflect.Type
import okio.BufferedSource

/**
 * An [StringConverter] for (de)serializing specific types with [String]
 */
public class StringConverter : Converter {
  override fun <T> deserialize(str: String?, clazz: Class<*>): T {
    check(clazz == String::class.java) {
      "StringConverter can only deserialize to String"
    }

    @Suppress("UNCHECKED_CAST")
    return str as T
  }

  override fun <T> serialize(value: T): String = value.toString()
  override fun <T> serialize(value: T, type: Type): String = value.toString()

  override fun <T> deserialize(source: BufferedSource?, type: Class<*>): T {
    check(type == String::class.java) {
      "StringConverter can only deserialize to String"
    }

    @Suppress("UNCHECKED_CAST")
    return source?.use { it.readUtf8() } as T
  }

  override fun <T> deserialize(source: BufferedSource?, type: Type): T {
    // A Type that is not a Class falls back to the class of the Type object itself, which fails
    // the String check.
    return deserialize(source, (type as? Class<*>) ?: type::class.java)
  }
}
