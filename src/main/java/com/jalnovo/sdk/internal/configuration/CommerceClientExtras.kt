package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

/**
 * The extras of the commerce service client; the SDK reads none of them, so whatever the
 * configuration holds under "extras" is ignored.
 */
@JsonClass(generateAdapter = true)
class CommerceClientExtras : ClientExtras {
    override fun equals(other: Any?): Boolean = other is CommerceClientExtras
    override fun hashCode(): Int = CommerceClientExtras::class.java.hashCode()
    override fun toString(): String = "CommerceClientExtras()"
}
