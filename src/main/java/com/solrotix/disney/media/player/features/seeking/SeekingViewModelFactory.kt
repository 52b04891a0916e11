package com.solrotix.disney.media.player.features.seeking

import javax.inject.Inject

/**
 * No members; construction is left to injection.
 */
internal class SeekingViewModelFactory @Inject constructor()
