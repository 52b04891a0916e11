package com.solrotix.disney.media.player.features.timeline

import javax.inject.Inject

/**
 * Has no members; it only gives the injector a type it can construct.
 */
class TimelineViewModelFactory @Inject constructor()
