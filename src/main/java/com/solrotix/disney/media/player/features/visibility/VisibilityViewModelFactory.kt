package com.solrotix.disney.media.player.features.visibility

import javax.inject.Inject

/**
 * Injectable with no dependencies and no members.
 */
class VisibilityViewModelFactory @Inject constructor()
