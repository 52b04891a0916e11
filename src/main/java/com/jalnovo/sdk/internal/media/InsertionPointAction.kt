/*
 * Action attached to an insertion point, mapped to JSON; its type defaults to SKIP when omitted.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class InsertionPointAction(
    val type: InsertionPointActionType = InsertionPointActionType.SKIP,
)
