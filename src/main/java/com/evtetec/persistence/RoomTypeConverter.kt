/*
 * Wraps two plain functions as a two-way conversion between values and their stored form.
 */
package com.evtetec.persistence

open class RoomTypeConverter<T, R>(
  private val serializeFunction: (T) -> R,
  private val deserializeFunction: (R) -> T
) {
  fun serialize(value: T): R {
    return serializeFunction(value)
  }

  fun deserialize(value: R): T {
    return deserializeFunction(value)
  }
}
