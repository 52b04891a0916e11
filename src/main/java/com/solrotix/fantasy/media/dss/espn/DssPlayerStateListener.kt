package com.solrotix.fantasy.media.dss.espn

/**
 * Implementers are notified once the player has finished initializing.
 */
interface DssPlayerStateListener {

    /**
     * Called when the DSS player has finished initialization.
     */
    fun playerInitialized()
}
