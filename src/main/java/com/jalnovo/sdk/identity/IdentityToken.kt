/*
 * Models an access token with a lifetime in seconds, where expiration is issuedAt plus expiresIn.
 * The Default factory builds DefaultIdentityToken instances, which default to 3300 seconds and fix
 * issuedAt when constructed; for example, a token issued at 12:00 UTC expires at 12:55.
 */
package com.jalnovo.sdk.identity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

@Keep
interface IdentityToken {
    val token: String
    val expiresIn: Int //seconds
    val expiration: DateTime
        get() = issuedAt.plusSeconds(expiresIn)
    val issuedAt: DateTime
        get() = DateTime.now(DateTimeZone.UTC)
    val securityAction: SecurityAction?

    object Default {
        @JvmStatic
        @JvmOverloads
        fun create(token: String, expiresIn: Int = 3300, securityAction: SecurityAction? = null): IdentityToken {
            return DefaultIdentityToken(token, expiresIn, securityAction)
        }
    }

    @JsonClass(generateAdapter = true)
    @Keep
    data class DefaultIdentityToken(override val token: String,
                                    override val expiresIn: Int,
                                    override val securityAction: SecurityAction?) : IdentityToken {
        @Transient
        override val issuedAt: DateTime = DateTime.now(DateTimeZone.UTC)
    }
}
