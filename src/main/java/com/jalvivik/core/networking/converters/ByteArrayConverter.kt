/*
 * Converts between raw bytes and text. serialize decodes a ByteArray as UTF-8, and deserialize
 * encodes a string or drains a source into bytes. Null input gives null.
 */
package com.jalvivik.core.networking.converters

import java.lang.reflect.Type
import okio.BufferedSource

/**
 * An [ByteArrayConverter] for (de)serializing specific types with [ByteArray]
 */
public class ByteArrayConverter : Converter {
  override fun <T> deserialize(str: String?, clazz: Class<*>): T {
    @Suppress("UNCHECKED_CAST")
    return str?.toByteArray() as T
  }

  override fun <T> serialize(value: T): String {
    @Suppress("UNCHECKED_CAST")
    return (value as ByteArray).decodeToString()
  }

  override fun <T> deserialize(source: BufferedSource?, type: Class<*>): T {
    @Suppress("UNCHECKED_CAST")
    return source?.readByteArray() as T
  }

  override fun <T> serialize(value: T, type: Type): String {
    return serialize(value)
  }

  /**
   * The requested type is never checked, so bytes come back whatever type is asked for.
   */
  override fun <T> deserialize(source: BufferedSource?, type: Type): T {
    return deserialize(source, type::class.java)
  }
}
