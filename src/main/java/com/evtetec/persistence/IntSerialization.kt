package com.evtetec.persistence

/**
 * Room converter contract for types stored as an Int column.
 */
interface IntSerialization<T> : RoomTypeConverter<T, Int> {}
