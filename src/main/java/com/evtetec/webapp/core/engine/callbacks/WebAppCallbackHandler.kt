/*
 * Receives commands from page JavaScript through sendMessageToWrapper and dispatches them. A
 * command with an enabled CallbackPacket runs that packet. A known but disabled command is only
 * logged, and an unknown one goes to every legacy WebAppCallbacks.
 */
package com.evtetec.webapp.core.engine.callbacks

import android.webkit.JavascriptInterface

import com.evtetec.log.DevLog

class WebAppCallbackHandler(
    private val legacyCallbacks: Set<WebAppCallbacks>,
    val allCallbacks: Map<String, CallbackPacket>,
    disabledCallbacks: Set<String>,
) {
    /**
     * Computed once at construction, so later changes to disabledCallbacks have no effect.
     */
    private val enabledCallbacks = allCallbacks.filterNot { disabledCallbacks.contains(it.key) }

    private fun sendToLegacyCallbacks(
        command: String,
        payload: String,
    ) = legacyCallbacks.forEach { it.processCommand(command, payload) }

    private fun triggerCallback(
        command: String,
        payload: String,
    ) {
        DevLog.debug("WebAppCallback: $command, $payload")

        val callback = enabledCallbacks[command]
        // A miss here means the command is either disabled or unknown, and allCallbacks tells the
        // two apart.
        if (callback == null) {
            if (!allCallbacks.containsKey(command)) {
                DevLog.debug("Possible missing command, sending to legacy callbacks: $command")
                sendToLegacyCallbacks(command, payload)
            } else {
                DevLog.debug("Disabled command: $command")
            }
            return
        }
        callback(payload)
    }

    @JvmOverloads
    @JavascriptInterface
    fun sendMessageToWrapper(
        command: String,
        payload: String? = null,
    ) = triggerCallback(command, payload.takeIf { !it.isNullOrBlank() } ?: "{}")
}
