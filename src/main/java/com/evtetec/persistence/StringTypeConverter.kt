/*
 * Narrows RoomTypeConverter to converters whose stored form is a String.
 */
package com.evtetec.persistence

open class StringTypeConverter<T>(
  serializeFunction: (T) -> String,
  deserializeFunction: (String) -> T
) : RoomTypeConverter<T, String>(serializeFunction, deserializeFunction)
