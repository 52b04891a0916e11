package com.jalnovo.sdk.account.rx

import com.jalnovo.sdk.identity.IdentityToken
import com.jalnovo.sdk.plugin.PluginApi
import io.reactivex.Completable

/** An API for Account */
interface AccountApi : PluginApi {

    /**
     * Authorizes the session for the account that [identityToken] names; fails when the services
     * know no such account.
     */
    fun authorize(identityToken: IdentityToken): Completable

    /**
     * Creates the account that [identityToken] names and authorizes the session for it.
     */
    fun createAccount(identityToken: IdentityToken): Completable
}
