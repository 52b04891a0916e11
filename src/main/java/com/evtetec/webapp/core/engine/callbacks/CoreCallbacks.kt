/*
 * Handles the string commands the web app sends and routes each one to a CoreBrain action.
 * Commands that carry data parse the payload with JsonParser first. If parsing fails or a field is
 * missing, the action is skipped, except for the sleep timer toggle.
 */
package com.evtetec.webapp.core.engine.callbacks

import com.evtetec.webapp.core.engine.JsonParser
import com.evtetec.webapp.core.engine.brains.CoreBrain
import com.evtetec.webapp.core.models.HomeUrlResponse
import com.evtetec.webapp.core.models.SleepTimerEnabledResponse

class CoreCallbacks(
    private val coreBrain: CoreBrain,
    private val jsonParser: JsonParser,
) : WebAppCallbacks {
    override fun processCommand(
        command: String,
        payload: String,
    ) {
        // Unlisted commands match no branch and do nothing.
        when (command) {
            COMMAND_ANALYTICS -> coreBrain.sendAnalytics(payload)
            COMMAND_CLOSE_NATIVE_APP -> coreBrain.closeNativeApp()
            COMMAND_CLOSE_WEB_APP -> coreBrain.closeWebApp()
            COMMAND_INSTALL_PROGRESS -> coreBrain.installProgress()
            COMMAND_MARK_STALE -> coreBrain.markAppStale()
            COMMAND_OPEN_NATIVE_BROWSER -> openNativeBrowser(payload)
            COMMAND_RESTART_WEB_APP -> coreBrain.restartWebApp()
            COMMAND_SET_HOME_URL_KEY -> setHomeUrl(payload)
            COMMAND_TOGGLE_SLEEP_TIMER -> sleepTimerEnabled(payload)
            COMMAND_READY -> coreBrain.webAppReady()
        }
    }

    private fun openNativeBrowser(payload: String) {
        // Nothing opens if the payload fails to parse or has no url.
        jsonParser.parseJsonPayloadData(payload)?.url?.let {
            coreBrain.openNativeBrowser(it)
        }
    }

    private fun setHomeUrl(payload: String) {
        jsonParser.parse<HomeUrlResponse>(payload)?.let {
            coreBrain.setHomeUrlOverride(it.key)
        }
    }

    private fun sleepTimerEnabled(payload: String) {
        // Anything other than a parsed true, including a failed parse, yields false and turns the
        // timer off.
        val enabled = jsonParser.parse<SleepTimerEnabledResponse>(payload)?.sleepTimerEnabled == true
        coreBrain.toggleSleepTimer(enabled)
    }
}
