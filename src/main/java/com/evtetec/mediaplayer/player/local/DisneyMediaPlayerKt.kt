/*
 * File-private constants: a 100 ms position check interval and quartile timing values, capped at
 * 5000 ms.
 */
package com.evtetec.mediaplayer.player.local

private const val CHECK_POSITION_INTERVAL = 100L

private const val MILLIS_DIVISOR = 8L

private const val TIMES_THREE = 3.0f
private const val TIMES_TWO = 2.0f
private const val MAX_QUARTILE_INTERVAL = 5000L
private const val QUARTILE_DIVISOR = 4.0f
