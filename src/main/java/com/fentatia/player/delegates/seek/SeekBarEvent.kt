/*
 * Carries whether the seek bar was touched and a seek direction that defaults to UNSET.
 */
package com.fentatia.player.delegates.seek

data class SeekBarEvent(val touched: Boolean, val direction: SeekBarChangeDirection = SeekBarChangeDirection.UNSET)
