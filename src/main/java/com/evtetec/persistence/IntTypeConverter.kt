/*
 * Base converter that persists a value as an Int through supplied functions.
 */
package com.evtetec.persistence

internal open class IntTypeConverter<T : Any>(
    serializeFunction: (T) -> Int,
    deserializeFunction: (Int) -> T
) : RoomTypeConverter<T, Int>(serializeFunction, deserializeFunction)
