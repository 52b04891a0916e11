package com.solrotix.fantasy.activity.browser.viewmodel

import com.evtetec.log.DevLog

/**
 * Logs errors that occur while refreshing guest data.
 */
object EntitlementDiscrepancyErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Logs the error and nothing more, so the caller decides whether to recover.
        DevLog.error.invoke("Error refreshing guest data: $e")
    }
}
