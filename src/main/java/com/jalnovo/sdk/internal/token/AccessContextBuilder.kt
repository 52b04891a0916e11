/*
 * Holds a decoded token response and turns it into an AccessContext. generatedOn is taken in UTC
 * when the instance is created, so expiration counts expiresIn seconds from decoding time. region
 * is not read from JSON and stays null in the built context unless it is set before build().
 */
package com.jalnovo.sdk.internal.token

import androidx.annotation.Keep
import com.jalnovo.sdk.token.AccessContext
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

@JsonClass(generateAdapter = true)
@Keep
internal class AccessContextBuilder(
        @Json(name = "access_token")
        var accessToken: String,
        @Json(name = "token_type")
        var tokenType: String,
        @Json(name = "expires_in")
        val expiresIn: Long? = null,
        @Json(name = "refresh_token")
        val refreshToken: String? = null) {
    @Transient
    var region: String? = null

    @Transient
    val generatedOn: DateTime = DateTime.now(DateTimeZone.UTC)
    /**
     * Example: an expiresIn of 3600 gives generatedOn plus one hour, and a null expiresIn gives a
     * null expiration.
     */
    val expiration: DateTime?
        get() = expiresIn?.let { generatedOn.plusSeconds(it.toInt()) }

    /**
     * Gives empty token strings and null optional fields.
     */
    constructor() : this("", "")

    fun build(): AccessContext {
        return AccessContext(accessToken = accessToken,
                             tokenType = tokenType,
                             generatedOn = generatedOn,
                             expiration = expiration,
                             refreshToken = refreshToken,
                             region = region)
    }
}
