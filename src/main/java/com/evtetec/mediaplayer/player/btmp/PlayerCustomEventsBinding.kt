package com.evtetec.mediaplayer.player.btmp

/**
 * Whole-percent scale, so 100 means one hundred percent.
 */
private const val PERCENT_100 = 100
