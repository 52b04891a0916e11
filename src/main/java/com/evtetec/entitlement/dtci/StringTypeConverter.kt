package com.evtetec.entitlement.dtci

/**
 * Room type converter from a type [T] to an [String].
 *
 * @param serializeFunction function to convert [T] to an [String]
 * @param deserializeFunction function to convert an [String] to a [T]
 */
public open class StringTypeConverter<T>(
    serializeFunction: (T) -> String,
    deserializeFunction: (String) -> T,
) : RoomTypeConverter<T, String>(
    serializeFunction,
    deserializeFunction,
)
