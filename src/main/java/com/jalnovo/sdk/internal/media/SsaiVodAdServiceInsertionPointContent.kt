/*
 * Holds one ad-service entry of a VOD insertion point as read from JSON, with every field
 * defaulted so that a partial object still builds and with type starting as AD_SERVICE_CONTENT.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class SsaiVodAdServiceInsertionPointContent @JvmOverloads constructor(
    val id: Int = 0,
    val adMediaId: String = "",
    val duration: Int = 0,
    val trackingEvents: List<InsertionPointContentTrackingEvent>? = emptyList(),
    val clickUrl: String? = null,
    override val type: InsertionPointContentType = InsertionPointContentType.AD_SERVICE_CONTENT,
    override val subtype: InsertionPointContentSubtype? = null,
    override val playoutRequired: Boolean = false
) : SsaiVodInsertionPointContent
