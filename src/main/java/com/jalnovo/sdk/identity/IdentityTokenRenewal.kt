/*
 * A ReauthorizeMode that carries an identity token for renewal.
 */
package com.jalnovo.sdk.identity

import androidx.annotation.Keep
import com.jalnovo.sdk.session.ReauthorizeMode

@Keep
data class IdentityTokenRenewal(val identityToken: IdentityToken) : ReauthorizeMode
