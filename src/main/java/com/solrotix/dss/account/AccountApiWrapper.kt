/*
 * Adapts the SDK account API to the suspending contract, rethrowing any failure carried by its
 * authorize result.
 */
package com.solrotix.dss.account

import com.jalnovo.sdk.account.AccountApi
import com.jalnovo.sdk.identity.IdentityToken

class AccountApiWrapper(
    private val accountApi: AccountApi
) : AccountApi2 {
    override suspend fun authorize(token: IdentityToken) {
        accountApi.authorize(token).getOrThrow()
    }
}
