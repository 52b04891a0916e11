/*
 * Room type converter that stores a UUID as its string form, delegating both directions to a
 * DefaultStingSerialization built from UUID.toString and UUID.fromString.
 */
package com.evtetec.persistence

import androidx.room.TypeConverter
import java.util.UUID

internal class UuidStringSerialization : StingSerialization<UUID> {

    private val delegate : DefaultStingSerialization<UUID> = DefaultStingSerialization(UUID::toString, UUID::fromString)

    @TypeConverter
    override fun deserialize(mapString: String): UUID = delegate.deserialize(mapString)

    @TypeConverter
    override fun serialize(model: UUID): String = delegate.serialize(model)

}
