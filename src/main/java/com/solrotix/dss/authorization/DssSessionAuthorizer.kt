/*
 * Authorizes and logs out of a session through LogoutBlockContinuation and
 * AuthorizeBlockContinuation, and turns each outcome into a Result. Any exception goes to
 * handleAuthorizationError. It retries timeouts and invalid tokens once, reports known account,
 * location and identity errors, and rethrows everything else. Both paths then log the outcome and
 * track it through signpostManager. authorize picks the path from oneIdDelegate readiness and the
 * current session state.
 */
package com.solrotix.dss.authorization

import android.annotation.SuppressLint
import com.jalnovo.sdk.service.ServiceException
import com.jalnovo.sdk.session.SessionState
import com.solrotix.coroutines.suspendRunCatching
import com.solrotix.dss.account.AccountApi2
import com.solrotix.dss.core.SdkLifecycle
import com.solrotix.dss.core.error.ErrorClassifier
import com.solrotix.dss.core.session.EspnSessionApi
import com.solrotix.framework.insights.signpostmanager.SignpostManager
import com.solrotix.framework.insights.signpostmanager.trackWithDefaults
import com.solrotix.observability.constant.event.DssAuthEvent
import com.solrotix.observability.constant.event.DssSdkErrorEvent
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.util.concurrent.TimeoutException
import javax.inject.Inject

@Instrumented
@SuppressLint("LongLogTag")
class DssSessionAuthorizer @Inject constructor(
    internal val jalviVikSession: EspnSessionApi,
    internal val oneIdDelegate: SdkLifecycle,
    internal val accountApi: AccountApi2,
    private val errorApi: ErrorClassifier,
    internal val signpostManager: SignpostManager
) : SessionAuthorizer {

    /**
     * When the delegate is ready and the state is AuthenticationExpired or Failed, it logs out and
     * authorizes. Any other state while ready goes straight to authorization. When not ready, the
     * logout Result becomes the authorize Result.
     */
    override suspend fun authorize(): Result<Unit> {
        if (oneIdDelegate.isReady()) {
            if (jalviVikSession.getCurrentSessionState() is SessionState.AuthenticationExpired ||
                jalviVikSession.getCurrentSessionState() is SessionState.Failed
            ) {
                signpostManager.trackWithDefaults(DssAuthEvent.DSS_REAUTHORIZE)
                // The logout Result is discarded, so authorization still runs even if logout
                // fails.
                logout()
                return performAuthorization(isTokenValid = false, attemptReauthorization = true)
            }
        }
        return if (oneIdDelegate.isReady()) {
            performAuthorization(isTokenValid = false, attemptReauthorization = true)
        } else {
            logout()
        }
    }

    override suspend fun logout(): Result<Unit> {
        var result: Result<Unit> = suspendRunCatching { LogoutBlockContinuation(this)() }
        // Passing false means a logout error never triggers an authorization retry. A timeout or
        // invalid token there falls through to the later checks or is rethrown.
        result.exceptionOrNull()?.also { t ->
            result = runCatching { handleAuthorizationError(t, false) }
        }

        result.onFailure { t ->
            LogInstrumentation.e(TAG, "Unable to logout of DSS Session - error reason: ${buildFailureReason(DssAuthEvent.DSS_LOGOUT_FAILURE, t)}", t)
        }
        result.onSuccess {
            LogInstrumentation.d(TAG, "Successfully logged out of DSS session")
            reportSessionState(DssAuthEvent.DSS_LOGOUT_SUCCESS)
        }
        return result
    }

    /**
     * isTokenValid is handed to the continuation. The retry after an invalid-token error passes it
     * as true, while the other call sites pass false.
     */
    suspend fun performAuthorization(isTokenValid: Boolean, attemptReauthorization: Boolean): Result<Unit> {
        var result: Result<Unit> = suspendRunCatching { AuthorizeBlockContinuation(this, isTokenValid)() }
        result.exceptionOrNull()?.also { t ->
            // A retry from here runs with attemptReauthorization = false, so it happens at most once
            result = runCatching { handleAuthorizationError(t, attemptReauthorization) }
        }

        result.onFailure { t ->
            LogInstrumentation.e(TAG, "Unable to authorize a DSS session - error reason: ${buildFailureReason(DssAuthEvent.DSS_AUTHORIZATION_FAILURE, t)}", t)
        }
        result.onSuccess {
            LogInstrumentation.d(TAG, "Successfully authorized a new DSS session")
            reportSessionState(DssAuthEvent.DSS_AUTHORIZATION_SUCCESS)
        }
        return result
    }

    // Reports known errors, retries timeouts and invalid tokens once, rethrows anything else
    suspend fun handleAuthorizationError(t: Throwable, attemptReauthorization: Boolean) {
        // Order matters because the first two branches need attemptReauthorization. On a retry, a
        // timeout or invalid token is checked against the blocked, location and identity cases or
        // rethrown. A branch that returns normally makes the caller's Result a success. getOrThrow
        // turns a failed retry into a throw, so the outer Result fails too. For example, a timeout
        // followed by an invalid token on the retry is logged once by the nested call and again by
        // the outer one.
        when {
            t is TimeoutException && attemptReauthorization -> {
                // A TimeoutException with a null message is reported with an empty string.
                reportServiceError(t.message ?: "")
                performAuthorization(isTokenValid = false, attemptReauthorization = false).getOrThrow()
            }

            errorApi.isInvalidToken(t) && attemptReauthorization -> {
                reportServiceError(INVALID_TOKEN)
                performAuthorization(isTokenValid = true, attemptReauthorization = false).getOrThrow()
            }

            errorApi.isAccountBlocked(t) -> {
                reportServiceError(ACCOUNT_BLOCKED)
            }

            errorApi.isLocationNotAllowed(t) -> {
                reportServiceError(LOCATION_NOT_ALLOWED)
            }

            errorApi.isIdentityAlreadyUsed(t) -> {
                reportServiceError(IDENTITY_ALREADY_USED)
                signpostManager.trackWithDefaults(DssSdkErrorEvent.IDENTITY_ALREADY_USED, linkedMapOf("reason" to TAG))
            }

            else -> throw t
        }
    }

    fun reportServiceError(message: String) {
        signpostManager.trackWithDefaults(DssAuthEvent.DSS_SERVICE_ERROR, linkedMapOf("message" to message))
    }

    fun buildFailureReason(event: DssAuthEvent, t: Throwable): String {
        // The classifier's error code wins. An empty code falls back to the throwable message, and
        // a null message gives an empty string. The event is tracked here as a side effect, so
        // building a log message also records the failure.
        val errorMessage = errorApi.getErrorCode(t).ifEmpty { t.message }.orEmpty()
        signpostManager.trackWithDefaults(event, linkedMapOf("reason" to errorMessage), t)
        return errorMessage
    }

    fun reportSessionState(event: DssAuthEvent) {
        // The state is read after the operation finishes. The message stays empty unless the state
        // is AuthenticationExpired or Failed and carries an exception.
        val sessionState = jalviVikSession.getCurrentSessionState()
        val exception: ServiceException? =
            when (sessionState) {
                is SessionState.AuthenticationExpired -> sessionState.exception
                is SessionState.Failed -> sessionState.exception
                else -> null
            }
        val errorMessage = exception?.let { errorApi.getErrorCode(it) }.orEmpty()
        signpostManager.trackWithDefaults(event, linkedMapOf("message" to errorMessage))
    }

    companion object {
        /**
         * TAG serves as the log tag and also as the reason value when tracking
         * IDENTITY_ALREADY_USED.
         */
        private const val TAG = "EspnDssSessionAuthorizer"

        private const val INVALID_TOKEN = "invalidToken"
        private const val ACCOUNT_BLOCKED = "accountBlocked"
        private const val LOCATION_NOT_ALLOWED = "locationNotAllowed"
        private const val IDENTITY_ALREADY_USED = "identityAlreadyUsed"
    }
}
