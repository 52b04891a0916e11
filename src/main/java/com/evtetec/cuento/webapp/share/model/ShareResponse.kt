/*
 * Share payload sent by the web app, in which the JSON keys image and URL map to encodedImage and
 * url. toShare combines it with an already resolved image Uri into a Share.
 */
package com.evtetec.cuento.webapp.share.model

import android.net.Uri
import com.evtetec.share.Share
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareResponse(
    val headline: String? = null,
    val story: String? = null,
    @Json(name = "image") val encodedImage: String? = null,
    @Json(name = "URL") val url: String? = null,
    val analyticsName: String? = null,
    val analyticsContentType: String? = null
) {
    /**
     * When url is missing, an empty string is passed to Share in its place.
     */
    fun toShare(imageUri: Uri?) =
        Share(headline, story, imageUri, url ?: "")
}
