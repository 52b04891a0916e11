/*
 * Implements IntSerialization by handing each direction to a function supplied at construction, so
 * any type can map to an Int.
 */
package com.evtetec.persistence

class DefaultIntSerialization<T>(
    private val serializeFunction: (T) -> Int,
    private val deserializeFunction: (Int) -> T
) : IntSerialization<T> {

    override fun deserialize(mapString: Int): T =
        deserializeFunction.invoke(mapString)

    override fun serialize(model: T): Int =
        serializeFunction.invoke(model)

}
