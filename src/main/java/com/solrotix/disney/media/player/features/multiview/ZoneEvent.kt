package com.solrotix.disney.media.player.features.multiview

import com.solrotix.mvi.MviAction

/** A Multiview state changing event. */
internal sealed class ZoneEvent : MviAction {
  /** A new zone focused event. */
  data class ZoneFocused(val position: Int) : ZoneEvent()

  /** A zone clicked to be selected. */
  data class ZoneSelected(val zone: Zone) : ZoneEvent()

  /** analytics cleanup for Multiview. */
  data object CleanupAnalytics : ZoneEvent()
}
