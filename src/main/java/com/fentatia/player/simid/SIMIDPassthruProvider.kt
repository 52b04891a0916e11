/*
 * Subscribing a SIMID listener returns a sender for outgoing messages.
 */
package com.fentatia.player.simid

interface SIMIDPassthruProvider {
    public abstract fun subscribeSIMID(listener: SIMIDPassthruListener): SIMIDPassthruSender
}
