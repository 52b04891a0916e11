package com.solrotix.disney.media.player.features.ads

import javax.inject.Inject

/**
 * Injectable factory with no dependencies.
 */
class AdBreakViewModelFactory @Inject constructor()
