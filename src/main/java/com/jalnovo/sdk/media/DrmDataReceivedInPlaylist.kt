/*
 * Session id, offline flag, and optional server request and key id that default to null; Moshi
 * generates its JSON adapter.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DrmDataReceivedInPlaylist(
        override val playbackSessionId: String?,
        val offline: Boolean,
        val serverRequest: ServerRequest? = null,
        val drmKeyId: String? = null) : BaseQosClientData
