package com.evtetec.entitlement.dtci

import androidx.room.TypeConverter

/**
 * Room type converter.
 *
 * @param serializeFunction function to convert [T] to an [R]
 * @param deserializeFunction function to convert an [R] to a [T]
 */
public open class RoomTypeConverter<T, R>(
    private val serializeFunction: (T) -> R,
    private val deserializeFunction: (R) -> T,
) {

  /**
   * Room finds this pair through the annotations; both directions must be exact inverses or stored
   * values change on a round trip.
   */
  @TypeConverter
  public fun deserialize(value: R): T = deserializeFunction(value)

  @TypeConverter
  public fun serialize(value: T): R = serializeFunction(value)
}
