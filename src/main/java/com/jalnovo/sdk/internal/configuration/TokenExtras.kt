package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

/**
 * The token service's extras; the SDK reads none of them, so whatever the configuration holds
 * under "extras" is ignored.
 */
@JsonClass(generateAdapter = true)
class TokenExtras : ServiceExtras {
    override fun equals(other: Any?): Boolean = other is TokenExtras
    override fun hashCode(): Int = TokenExtras::class.java.hashCode()
    override fun toString(): String = "TokenExtras()"
}
