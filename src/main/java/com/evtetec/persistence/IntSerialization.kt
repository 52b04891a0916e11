package com.evtetec.persistence

/**
 * Room converter contract for types stored as an Int column: the two directions of a
 * [RoomTypeConverter], as an interface.
 */
interface IntSerialization<T> {
    fun deserialize(mapString: Int): T

    fun serialize(model: T): Int
}
