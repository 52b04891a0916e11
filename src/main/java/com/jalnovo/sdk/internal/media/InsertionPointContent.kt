/*
 * Shared properties of insertion point content: a playout requirement, an optional subtype and a
 * type.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep

@Keep
internal sealed interface InsertionPointContent {
    val playoutRequired: Boolean
    val subtype: InsertionPointContentSubtype?
    val type: InsertionPointContentType
}
