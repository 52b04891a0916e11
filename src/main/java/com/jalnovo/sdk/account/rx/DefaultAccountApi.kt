package com.jalnovo.sdk.account.rx

import javax.inject.Inject

/**
 * Receives the coroutine AccountApi from the account package, which has the same simple name as
 * the rx interface it implements.
 */
class DefaultAccountApi @Inject constructor(
   private val coroutineAccountApi: com.jalnovo.sdk.account.AccountApi
) : AccountApi {
}
