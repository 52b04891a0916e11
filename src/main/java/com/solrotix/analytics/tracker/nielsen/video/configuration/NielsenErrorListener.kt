package com.solrotix.analytics.tracker.nielsen.video.configuration

internal class NielsenErrorListener(
    private val session: NielsenSession,
    appName: String,
    debugEnabled: Boolean
) : (Long, Int, String) -> Unit {

    override fun invoke(timestamp: Long, errorCode: Int, errorMessage: String) {
        // Code 2001 is logged at debug with full detail and also as a separate timeout error.
        // Other codes log only the message as an error.
        if (errorCode == 2001) {
            session.logger.debug { "sdkErrorListener: $timestamp  $errorCode  $errorMessage" }

        } else {
            session.logger.error { "Nielsen SDK error listener: $errorMessage" }
        }
        if (errorCode == 2001) {
            session.logger.error { "Error timeout for account" }
        }
    }
}
