/*
 * Sends one SIMID message, given as a string, per call.
 */
package com.fentatia.player.simid

interface SIMIDPassthruSender {
    public abstract fun sendSIMID(message: String)
}
