package com.solrotix.disney.media.player.features.debug

/**
 * State of the player's Adobe debug tools; DEFAULT is the state they start from (the one
 * AdobeAuthFlowHolder builds DebugAdobeViewModel with).
 */
class DebugSettings private constructor() {
    companion object {
        val DEFAULT = DebugSettings()
    }
}
