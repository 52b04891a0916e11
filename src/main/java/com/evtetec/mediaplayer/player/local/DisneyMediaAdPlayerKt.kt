/*
 * File-private constants: 250 ms polling and initial delay, a one-second poll, and float factors
 * 1000 and 100.
 */
package com.evtetec.mediaplayer.player.local

private const val POLLING_TIME_MS = 250L
private const val INITIAL_DELAY_MS = 250L
private const val POLLING_TIME_SEC = 1L
private const val ONE_THOUSAND_FLOAT = 1000.0f
private const val ONE_HUNDRED_FLOAT = 100.0f
