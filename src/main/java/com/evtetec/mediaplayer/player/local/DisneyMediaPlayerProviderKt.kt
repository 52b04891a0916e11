package com.evtetec.mediaplayer.player.local

/**
 * Media player pool size
 */
const val PLAYER_POOL_SIZE = 4
