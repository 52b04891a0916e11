/*
 * Provides session entitlements from jalviVikSession, with getEntitlements returning a Result
 * built by suspendRunCatching around that call.
 */
package com.solrotix.entitlements

import com.solrotix.coroutines.suspendRunCatching
import com.solrotix.dss.core.session.EspnSessionApi
import javax.inject.Inject

class DefaultDssSessionEntitlementsDataSource @Inject constructor(
    private val jalviVikSession: EspnSessionApi,
) : DssSessionEntitlementsDataSource {

    override suspend fun getEntitlements(): Result<Set<String>> =
        suspendRunCatching {
            // toSet collapses any duplicate entries in the returned collection.
            jalviVikSession.getSessionEntitlements().toSet()
        }
}
