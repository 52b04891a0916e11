/*
 * Suspending contract for authorizing an account with an identity token.
 */
package com.solrotix.dss.account

import com.jalnovo.sdk.identity.IdentityToken

interface AccountApi2 {
    suspend fun authorize(token: IdentityToken)
}
