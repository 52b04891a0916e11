/*
 * Lists the three states a seek bar marker can be in.
 */
package com.solrotix.disney.media.player.ui.components.seekbar.models

/**
 * Marker possible states
 */
enum class SeekBarMarkerState {
    Inactive, Active, SubActive
}
