package com.jalnovo.sdk.account.rx

import com.jalnovo.sdk.identity.IdentityToken
import io.reactivex.Completable
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxCompletable

/**
 * Receives the coroutine AccountApi from the account package, which has the same simple name as
 * the rx interface it implements.
 */
class DefaultAccountApi @Inject constructor(
   private val coroutineAccountApi: com.jalnovo.sdk.account.AccountApi
) : AccountApi {

    /**
     * The coroutine call's result as a Completable: it completes on success and fails with the
     * call's error.
     */
    override fun authorize(identityToken: IdentityToken): Completable =
        rxCompletable { coroutineAccountApi.authorize(identityToken).getOrThrow() }

    override fun createAccount(identityToken: IdentityToken): Completable =
        rxCompletable { coroutineAccountApi.createAccount<Unit>(identityToken).getOrThrow() }
}
