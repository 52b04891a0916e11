package com.evtetec.mediaplayer.player.btmp.viewmodel

/**
 * PLAY is the only value the factory ever assigns.
 */
enum class PlayerState {

    /**
     * Request playback of the content provided
     */
    PLAY,

    /**
     * Clear all data pertaining to playback.
     */
    IDLE
}
