/*
 * Private constants for position polling, quartile division and multiplication, and a 5-second
 * interval cap.
 */
package com.evtetec.mediaplayer.player.btmp

private const val CHECK_POSITION_INTERVAL = 100L // 100 Millis
private const val QUARTILE_DIVISOR = 4f
private const val TIMES_TWO = 2f
private const val TIMES_THREE = 3f
private const val MILLIS_DIVISOR = 8L
private const val MAX_QUARTILE_INTERVAL = 5 * 1000L // 5 Seconds
