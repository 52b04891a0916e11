package com.evtetec.mediaplayer.data

/**
 * A stall is reported as a Start followed later by an End carrying its reason; Start flags default
 * to false.
 */
sealed class PlaybackStall {
    /**
     * @param reason The reason why the stalling ended.
     */
    data class End(val reason: ReasonStallEnded) : PlaybackStall()

    /**
     * @param playerInitializing Whether or not the player is initializing.
     * @param triggeredBySeek Whether or not the stall was triggered by a seek.
     */
    data class Start(
        val playerInitializing: Boolean = false,
        val triggeredBySeek: Boolean = false
    ) : PlaybackStall()

}
