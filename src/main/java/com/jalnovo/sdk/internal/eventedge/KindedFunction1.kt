/*
 * Builds a result from a value by kind: kind 0 restores the event edge configuration from
 * Services, and kind 1 wraps a bet sheet in a MainEvent modal event.
 */
package com.jalnovo.sdk.internal.eventedge

import androidx.lifecycle.m0
import com.evtetec.espnbetsheet.model.EspnBetSheet
import com.jalnovo.sdk.internal.configuration.Services
import com.solrotix.fantasy.activity.main.viewmodel.MainEvent

class KindedFunction1(
  private val kind: Int
) : Function1<Any?, Any?> {
  override fun invoke(value: Any?): Any? {
    return when (kind) {
      0 -> com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeManager.restoreEventEdgeConfiguration(
        value as
            Services
      )
      1 -> MainEvent.OpenEspnBetModal(
        value as EspnBetSheet
      )
      else -> {
        // Any other kind only checks that the value is an m0, which throws otherwise, and yields
        // Unit.
        value as m0
        Unit
      }
    }
  }
}
