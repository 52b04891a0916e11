/*
 * Private constants for polling periods, an initial delay and float scale factors of 100 and 1000.
 */
package com.evtetec.mediaplayer.player.btmp

private const val ONE_HUNDRED_FLOAT = 100f
private const val ONE_THOUSAND_FLOAT = 1000f
private const val POLLING_TIME_SEC: Long = 1
private const val POLLING_TIME_MS: Long = 250
private const val INITIAL_DELAY_MS: Long = 250
