package com.solrotix.fantasy.activity.browser.view

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.evtetec.extensions.belongsToDomain
import com.evtetec.extensions.toUri
import com.evtetec.log.DevLog

/**
 * Chrome client of the Cinco web views: console messages of pages on the given domains go to the
 * debug log and count as handled; those of other pages are left to the default handling.
 */
class CincoWebChromeClient(private val espnDomains: List<String>) : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        val source = consoleMessage?.sourceId()
        return if (consoleMessage != null && !source.isNullOrBlank() && source.toUri().belongsToDomain(espnDomains)) {
            DevLog.debug.invoke(
                "Cinco console ${consoleMessage.messageLevel()}: ${consoleMessage.message()} ($source:${consoleMessage.lineNumber()})"
            )
            true
        } else {
            super.onConsoleMessage(consoleMessage)
        }
    }
}
