package com.solrotix.disney.media.player.ui.components.seekbar.models

/**
 * The state of a part of the seek bar's track (inactive, active, sub-active), the same three
 * states as the markers'.
 */
typealias TrackState = SeekBarMarkerState
