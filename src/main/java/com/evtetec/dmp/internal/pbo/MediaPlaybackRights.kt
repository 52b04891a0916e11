/*
 * Holds the playback rights for one item: its authorization type, rights context, external ids,
 * content type, optional airing and optional seek range.
 */
package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.internal.media.LinearIds
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class MediaPlaybackRights(
    val authorizationType: AuthorizationType,
    val playbackRightsContext: String,
    val externalIds: LinearIds,
    val contentType: String,
    val airing: Airing?,
    val seekRange: SeekRange? = null,
)
