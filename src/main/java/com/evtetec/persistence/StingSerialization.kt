package com.evtetec.persistence

/**
 * Room converter contract for types stored as a String column.
 */
interface StingSerialization<T> : RoomTypeConverter<T, String> {}
