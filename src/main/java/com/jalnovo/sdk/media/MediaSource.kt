/*
 * Holds primary content, optional insertion and a priority number.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.media.UrlInfo

@Keep
data class MediaSource(
    val priority: Int,
    val primaryContent: UrlInfo,
    val insertion: UrlInfo?
)
