package com.solrotix.disney.media.player.features.streampicker

/**
 * What the player's controls need to know about the stream being picked: whether it is a replay
 * of a game that is on, and whether it is a key play. Both default to false: a plain stream.
 */
data class StreamPickerState(
    val isGameOnReplay: Boolean = false,
    val isKeyPlay: Boolean = false
)
