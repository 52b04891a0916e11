/*
 * Adapts the OneId service to SdkLifecycle: the token lookup turns a callback subscription into a
 * suspending call, and readiness is the service's logged-in flag. The service comes from a Lazy
 * provider, fetched again on each call.
 */
package com.solrotix.fantasy.dss

import com.evtetec.mydisney.OneIdService
import com.solrotix.dss.core.SdkLifecycle
import dagger.Lazy
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class FantasyOneIdDelegate(
    private val oneIdServiceProvider: Lazy<OneIdService>
) : SdkLifecycle {

    /**
     * Suspends until the subscription reports: a value resumes with it, an error is rethrown to
     * the caller, and completion with no value gives null.
     */
    override suspend fun getOneIdToken(forceRefresh: Boolean): String {
        val maybe = oneIdServiceProvider.get().idToken()
        // a missing token is reported as an empty string
        return suspendCancellableCoroutine<String?> { continuation ->
            maybe
                .subscribe(
                    { token -> continuation.resume(token) },
                    { error -> continuation.resumeWithException(error) },
                    { continuation.resume(null) }
                )
        } ?: ""
    }

    override fun isReady(): Boolean {
        return oneIdServiceProvider.get().userLoggedIn()
    }
}
