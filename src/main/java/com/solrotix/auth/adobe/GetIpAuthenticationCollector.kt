/*
 * Asks the account repository whether IP authentication holds and emits that answer once, wrapped
 * in Result.success.
 */
package com.solrotix.auth.adobe

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<Boolean>>.getIpAuthentication(flow: SdkAdobeAuthFlow) {
    // A thrown repository error propagates and is never turned into Result.failure.
    flow.accountRepository.isIpAuthenticated().let { result ->
        emit(Result.success(result))
    }
}
