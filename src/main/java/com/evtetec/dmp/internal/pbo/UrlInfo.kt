package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.jalnovo.sdk.service.NotFoundException
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * One playable URL of a source: either the whole [url], or a [base] with its [queryParams] (the
 * form the ad insertion plugin reads), and the tracking data sent with it, by tracking section.
 */
@JsonClass(generateAdapter = true)
@Keep
data class UrlInfo @JvmOverloads constructor(
    val url: String? = null,
    val tracking: Map<String, Map<String, Any>>? = null,
    val base: String? = null,
    val queryParams: String? = null
) {
    /**
     * The URL to play: [url] when given, else [base] followed by its query, if any.
     *
     * @throws NotFoundException when the source gives neither.
     */
    @Throws(NotFoundException::class)
    fun toCompleteUrl(): String =
        url ?: base?.let { base -> queryParams?.takeIf { it.isNotEmpty() }?.let { "$base?$it" } ?: base }
        ?: throw NotFoundException(UUID.randomUUID())
}
