/*
 * Tells the SDK how to reauthorize once authentication expires. It returns an anonymous renewal
 * marker when the OneID delegate is not ready, and otherwise an identity-token renewal built from
 * the current OneID token without forcing a refresh. Each call first tracks a signpost that
 * carries the ready flag and the expiry error, and only then decides.
 */
package com.solrotix.dss.authorization

import com.jalnovo.sdk.identity.IdentityToken
import com.jalnovo.sdk.identity.IdentityTokenRenewal
import com.jalnovo.sdk.session.AuthenticationExpiredCallback
import com.jalnovo.sdk.session.ReauthorizeMode
import com.solrotix.dss.core.SdkLifecycle
import com.solrotix.framework.insights.signpostmanager.SignpostManager
import com.solrotix.framework.insights.signpostmanager.trackWithDefaults
import com.solrotix.observability.constant.event.DssAuthEvent
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext

class DssAuthenticationExpiredCallback @Inject constructor(
    private val oneIdDelegate: SdkLifecycle,
    private val signpostManager: SignpostManager
) : AuthenticationExpiredCallback {

    override fun newSession(error: Throwable): Single<out ReauthorizeMode> {
        // rxSingle runs the block with no added context and emits its return value, so an
        // exception from the token fetch becomes a Single error that doOnError tracks a second
        // time with that throwable.
        return rxSingle(EmptyCoroutineContext) {
            val isLoggedIn = oneIdDelegate.isReady()
            signpostManager.trackWithDefaults(
                DssAuthEvent.DSS_AUTHENTICATION_EXPIRED_CALLBACK,
                mutableMapOf("dssAuthenticationExpiredCalledIsOneIdLoggedIn" to isLoggedIn.toString()),
                error
            )
            if (!isLoggedIn) {
                EspnAnonymousAuthenticationRenewal()
            } else {
                val value = oneIdDelegate.getOneIdToken(false)

                IdentityTokenRenewal(IdentityToken.Default.create(value))
            }
        }.doOnError { throwable ->
            signpostManager.trackWithDefaults(
                DssAuthEvent.DSS_AUTHENTICATION_EXPIRED_CALLBACK,
                mutableMapOf(),
                throwable
            )
        }
    }
}
