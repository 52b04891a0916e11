/*
 * Carries a redeemed passcode token's IdentityToken fields plus its request reason; securityAction
 * defaults to null, but reason must be passed explicitly.
 */
package com.jalnovo.sdk.identity.bam

import androidx.annotation.Keep
import com.jalnovo.sdk.identity.IdentityToken
import com.jalnovo.sdk.identity.SecurityAction
import org.joda.time.DateTime

@Keep
data class RedeemedPasscodeToken(
        override val token: String,
        override val expiresIn: Int,
        override val issuedAt: DateTime,
        override val securityAction: SecurityAction? = null,
        val reason: OneTimePasscodeRequestReason?
) : IdentityToken
