/*
 * Multiview overlay state; by default position 0 is focused, audio is not loading and there are no
 * zones.
 */
package com.solrotix.disney.media.player.features.multiview

import com.solrotix.disney.media.player.accessibility.AccessibilityText

data class MultiviewOverlayViewState(
  val focusedZonePosition: Int = 0,
  val isAudioLoading: Boolean = false,
  val accessibilityText: AccessibilityText = AccessibilityText(),
  val zones: List<Zone> = emptyList()
)
