package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

/**
 * The extras of a service client that has none; whatever the configuration holds under "extras"
 * is ignored.
 */
@JsonClass(generateAdapter = true)
class NullClientExtras : ClientExtras {
    override fun equals(other: Any?): Boolean = other is NullClientExtras
    override fun hashCode(): Int = NullClientExtras::class.java.hashCode()
    override fun toString(): String = "NullClientExtras()"
}
