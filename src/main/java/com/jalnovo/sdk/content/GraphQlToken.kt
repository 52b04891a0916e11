/*
 * Holds an access token read from a response and turns it into an `AccessContext`. The expiry time
 * is the token's local creation time plus `expiresIn` seconds.
 */
package com.jalnovo.sdk.content

import androidx.annotation.Keep
import com.jalnovo.sdk.token.AccessContext
import com.jalnovo.sdk.token.AccessToken
import com.jalnovo.sdk.token.AccessTokenType
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

@Keep
@JsonClass(generateAdapter = true)
data class GraphQlToken(
    override val accessToken: String,
    val accessTokenType: AccessTokenType,
    val tokenType: String,
    val expiresIn: Int,
    val refreshToken: String
) : AccessToken {

    /**
     * Stamped in UTC when the object is built, such as at parse time, not taken from the server;
     * as a body property, it is left out of `equals` and `hashCode`.
     */
    val generatedOn = DateTime.now(DateTimeZone.UTC)

    /**
     * For example, `generatedOn` 12:00:00 UTC with `expiresIn` 3600 gives an expiry of 13:00:00
     * UTC.
     */
    fun toAccessContext(region: String): AccessContext {
        return AccessContext(accessToken, tokenType, generatedOn,
            generatedOn.plusSeconds(expiresIn), refreshToken, region)
    }
}
