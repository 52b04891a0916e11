package com.jalvivik.core.networking.converters

import java.lang.reflect.Type
import okio.BufferedSource

/**
 * Object used to (de)serialize specific types to string and vice versa
 */
public interface Converter {
  /**
   * Results are cast unchecked to T, chosen by the clazz or type argument.
   */
  public fun <T> deserialize(str: String?, clazz: Class<*>): T
  public fun <T> serialize(value: T): String

  public fun <T> deserialize(source: BufferedSource?, type: Class<*>): T
  public fun <T> serialize(value: T, type: Type): String
  public fun <T> deserialize(source: BufferedSource?, type: Type): T
}
