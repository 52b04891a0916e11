/*
 * Common shape of insertion points: an id, an integer offset and a placement.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep

@Keep
internal sealed interface InsertionPoint {
    val id: String
    val offset: Int
    val placement: InsertionPointPlacement
}
