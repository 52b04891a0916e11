/*
 * Like the playlist record, but serverRequest has no default and must always be passed; drmKeyId
 * defaults to null.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DrmKeyFetchedEventData(
        override val playbackSessionId: String?,
        val offline: Boolean,
        val serverRequest: ServerRequest?,
        val drmKeyId: String? = null
) : BaseQosClientData
