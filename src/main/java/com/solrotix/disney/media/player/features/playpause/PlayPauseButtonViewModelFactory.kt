package com.solrotix.disney.media.player.features.playpause

import javax.inject.Inject

class PlayPauseButtonViewModelFactory @Inject constructor() {
}
