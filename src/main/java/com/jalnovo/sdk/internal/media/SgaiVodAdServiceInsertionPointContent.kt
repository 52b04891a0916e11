/*
 * Holds insertion-point content with an optional midroll index. The constructor defaults give an
 * auxiliary type, no subtype and playout not required, and @JvmOverloads offers these shorter
 * forms to Java callers.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class SgaiVodAdServiceInsertionPointContent @JvmOverloads constructor(
        val midrollIndex: Int? = null,
        override val type: InsertionPointContentType = InsertionPointContentType.AUXILIARY_CONTENT,
        override val subtype: InsertionPointContentSubtype? = null,
        override val playoutRequired: Boolean = false
) : SgaiVodInsertionPointContent
