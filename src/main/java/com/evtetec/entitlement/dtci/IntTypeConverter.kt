package com.evtetec.entitlement.dtci

/**
 * Room type converter from a type [T] to an [Int].
 *
 * @param serializeFunction function to convert [T] to an [Int]
 * @param deserializeFunction function to convert an [Int] to a [T]
 */
public open class IntTypeConverter<T>(
    serializeFunction: (T) -> Int,
    deserializeFunction: (Int) -> T,
) : RoomTypeConverter<T, Int>(
    serializeFunction,
    deserializeFunction,
)
