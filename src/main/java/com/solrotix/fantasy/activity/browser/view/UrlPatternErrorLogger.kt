/*
 * Reports any error it receives as a DevLog warning, with the error's text.
 */
package com.solrotix.fantasy.activity.browser.view

import com.evtetec.log.DevLog

internal object UrlPatternErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        DevLog.warn.invoke("Error getting webApps url patterns: $error")
    }
}
