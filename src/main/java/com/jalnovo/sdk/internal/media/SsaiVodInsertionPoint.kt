/*
 * Holds one VOD ad insertion point, with defaults on every field so JSON missing a field still
 * deserializes.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class SsaiVodInsertionPoint @JvmOverloads constructor(
    override val id: String = "",
    override val offset: Int = 0,
    override val placement: InsertionPointPlacement = InsertionPointPlacement.MIDROLL,
    val content: List<SsaiVodInsertionPointContent> = emptyList(),
    val duration: Int = 0,
    val plannedSlotCount: Int? = null,
    val trackingEvents: List<InsertionPointContentTrackingEvent>? = null
) : InsertionPoint
