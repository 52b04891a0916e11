package com.solrotix.fantasy.media.dss.espn

/**
 * An interface that provides the lifecycle state of a player
 */
interface MediaPlayerState {

    /**
     * Called once the player has been launched.
     */
    fun playerLaunched()

}
