/*
 * Callback contract that receives each SIMID message as a string.
 */
package com.fentatia.player.simid

interface SIMIDPassthruListener {
    public abstract fun acceptSIMID(message: String)
}
