/*
 * Fallback for the initial cohort fetch: it logs the failure and continues with no cohorts.
 */
package com.solrotix.fantasy.videos

import com.evtetec.cuento.webapp.auth.disney.AuthDisneyLogs
import com.evtetec.log.DevLog
import com.solrotix.dss.flex.cohorts.Cohort

import io.reactivex.Single

internal class FetchErrorHandler : (Throwable) -> Single<List<Cohort>> {
    override fun invoke(error: Throwable): Single<List<Cohort>> {
        AuthDisneyLogs.logError(error, "Initial fetch failed: ", DevLog.error)
        // Returning an empty list instead of an error keeps the merged stream alive for later
        // refreshes.
        return Single.just(emptyList())
    }
}
