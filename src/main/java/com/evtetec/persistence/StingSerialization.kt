package com.evtetec.persistence

/**
 * Room converter contract for types stored as a String column: the two directions of a
 * [RoomTypeConverter], as an interface.
 */
interface StingSerialization<T> {
    fun deserialize(mapString: String): T

    fun serialize(model: T): String
}
