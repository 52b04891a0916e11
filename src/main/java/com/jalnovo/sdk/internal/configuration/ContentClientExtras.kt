package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

/**
 * The extras of the content service client; the SDK reads none of them, so whatever the
 * configuration holds under "extras" is ignored.
 */
@JsonClass(generateAdapter = true)
class ContentClientExtras : ClientExtras {
    override fun equals(other: Any?): Boolean = other is ContentClientExtras
    override fun hashCode(): Int = ContentClientExtras::class.java.hashCode()
    override fun toString(): String = "ContentClientExtras()"
}
