package com.solrotix.disney.media.player.features.debug

import javax.inject.Inject

/**
 * Has no members; it exists only to be provided by injection.
 */
class DebugOverlayFactory @Inject constructor()
