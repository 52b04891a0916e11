package com.solrotix.disney.media.player.features.loading

import javax.inject.Inject

/**
 * Injectable with no dependencies; it holds no state and declares no members.
 */
internal class LoadingViewModelFactory2 @Inject constructor()
