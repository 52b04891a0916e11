/*
 * Implements StingSerialization by handing each direction to a function supplied at construction,
 * so any type can map to and from a String.
 */
package com.evtetec.persistence

class DefaultStingSerialization<T>(
    private val serializeFunction: (T) -> String,
    private val deserializeFunction: (String) -> T
) : StingSerialization<T> {

    override fun deserialize(mapString: String): T =
        deserializeFunction.invoke(mapString)

    override fun serialize(model: T): String =
        serializeFunction.invoke(model)

}
