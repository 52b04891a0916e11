/*
 * Declares the suspend account operations, authorize and create, exposed as a plugin API that
 * reports outcomes through Result.
 */
package com.jalnovo.sdk.account

import com.jalnovo.sdk.identity.IdentityToken
import com.jalnovo.sdk.plugin.PluginApi

interface AccountApi : PluginApi {

    suspend fun authorize(identityToken: IdentityToken): Result<Unit>

    suspend fun <T> createAccount(identityToken: IdentityToken): Result<Unit>
}
