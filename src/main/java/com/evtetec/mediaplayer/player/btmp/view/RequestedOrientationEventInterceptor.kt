/*
 * System event interceptor whose process returns true only for RequestedOrientation events and
 * false for every other event.
 */
package com.evtetec.mediaplayer.player.btmp.view

import com.evtetec.mvi.SystemEvent
import com.evtetec.mvi.relay.RequestedOrientation
import com.evtetec.mvi.relay.SystemEventInterceptor

internal class RequestedOrientationEventInterceptor: SystemEventInterceptor {
    override fun process(event: SystemEvent): Boolean {
        return event is RequestedOrientation
    }
}
