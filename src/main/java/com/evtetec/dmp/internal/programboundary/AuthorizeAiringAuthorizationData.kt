/*
 * Suspends until the authorization job completes and returns its result, rethrowing the job's
 * failure.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.AuthorizationData
import kotlinx.coroutines.Deferred

private suspend fun authorizeAiringAuthorizationData(
    authJob: Deferred<AuthorizationData>
): AuthorizationData = authJob.await()
