/*
 * Judges a reauthorization by its mode alone and never reads the transaction. The anonymous
 * renewal marker completes at once, while every other mode, including an IdentityTokenRenewal,
 * ends in an error Completable with a fixed message.
 */
package com.solrotix.dss.authorization

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.session.ReauthorizationHandler
import com.jalnovo.sdk.session.ReauthorizeMode
import io.reactivex.Completable

class EspnReauthorizationHandler : ReauthorizationHandler {
    // Only the anonymous renewal mode completes; any other mode fails.
    override fun handle(transaction: ServiceTransaction, mode: ReauthorizeMode): Completable {
        return when {
            mode is EspnAnonymousAuthenticationRenewal -> {
                Completable.complete()
            }
            else -> {
                Completable.error(Exception("ReauthorizeMode is not EspnAnonymousAuthenticationRenewal"))
            }
        }
    }
}
