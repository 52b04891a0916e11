package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

/**
 * The extras of a service that has none; whatever the configuration holds under "extras" is
 * ignored.
 */
@JsonClass(generateAdapter = true)
class NullServiceExtras : ServiceExtras {
    override fun equals(other: Any?): Boolean = other is NullServiceExtras
    override fun hashCode(): Int = NullServiceExtras::class.java.hashCode()
    override fun toString(): String = "NullServiceExtras()"
}
