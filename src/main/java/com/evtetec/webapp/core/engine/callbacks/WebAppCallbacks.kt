/*
 * Receives a raw command name and its JSON payload string.
 */
package com.evtetec.webapp.core.engine.callbacks

interface WebAppCallbacks {
    fun processCommand(
        command: String,
        payload: String,
    )
}
