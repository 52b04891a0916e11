/*
 * Receives Nielsen SDK error callbacks and logs them through the session, treating code 2001 as a
 * timeout that gets a debug line and an error line.
 */
package com.solrotix.analytics.tracker.nielsen.video.configuration

import com.solrotix.logging.logDebug
import com.solrotix.logging.logError

internal class NielsenErrorListener(
    private val session: NielsenSession,
    appName: String,
    debugEnabled: Boolean
) : (Long, Int, String) -> Unit {

    override fun invoke(timestamp: Long, errorCode: Int, errorMessage: String) {
        // Code 2001 is logged twice: the full details at debug level here, then a fixed timeout
        // error below.
        if (errorCode == 2001) {
            session.logDebug { "sdkErrorListener: $timestamp  $errorCode  $errorMessage" }

        } else {
            session.logError("Nielsen SDK error listener: $errorMessage", null)
        }
        if (errorCode == 2001) {
            session.logError("Error timeout for account", null)
        }
    }
}
