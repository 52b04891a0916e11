package com.solrotix.disney.media.player.features.jump

import javax.inject.Inject

/**
 * Empty injectable type with no members or behavior.
 */
class JumpButtonsViewModelFactory @Inject constructor()
