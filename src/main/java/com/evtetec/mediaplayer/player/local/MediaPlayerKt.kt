package com.evtetec.mediaplayer.player.local

/**
 * File-private default jump of 10000 milliseconds, which is ten seconds.
 */
private const val DEFAULT_JUMP_MS = 10000L
