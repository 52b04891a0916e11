/*
 * Holds a token and its type, both required, along with a nullable resource that has no default
 * and five optional fields that default to null.
 */
package com.evtetec.dmp.internal.sdk

import androidx.annotation.Keep
import com.jalnovo.sdk.media.TveTokenType
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TveAuth(
    val tokenType: TveTokenType,
    val token: String,
    val resource: String?,
    val mvpd: String? = null,
    val accessToken: String? = null,
    val deviceIdentifier: String? = null,
    val deviceInfo: String? = null,
    val adobeEcid: String? = null
)
