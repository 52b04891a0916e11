/*
 * Insertion point with an id, an integer offset, a placement defaulting to MIDROLL and a list of
 * SgaiVodInsertionPointContent entries, read and written by its Moshi adapter.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class SgaiVodInsertionPoint @JvmOverloads constructor(
    override val id: String = "",
    override val offset: Int = 0,
    override val placement: InsertionPointPlacement = InsertionPointPlacement.MIDROLL,
    val content: List<SgaiVodInsertionPointContent> = listOf()
) : InsertionPoint
