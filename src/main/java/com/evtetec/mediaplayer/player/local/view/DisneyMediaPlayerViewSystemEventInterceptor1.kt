/*
 * Returns true for RequestedOrientation events and false for every other SystemEvent type.
 */
package com.evtetec.mediaplayer.player.local.view

import com.evtetec.mvi.SystemEvent
import com.evtetec.mvi.relay.RequestedOrientation
import com.evtetec.mvi.relay.SystemEventInterceptor

/** Intercepts [RequestedOrientation] events. */
class DisneyMediaPlayerViewSystemEventInterceptor1 : SystemEventInterceptor {
  override fun process(event: SystemEvent) = event is RequestedOrientation
}
