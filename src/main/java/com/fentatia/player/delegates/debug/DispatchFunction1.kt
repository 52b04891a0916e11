/*
 * Dispatches one-argument calls by selector: 0 sends a Boolean to
 * DebugOverlayDelegate.updateLiveEdge, any other value calls
 * InsertionMediaSourceFactory.onTrackerCreated; mismatched types throw on cast.
 */
package com.fentatia.player.delegates.debug

import com.evtetec.dmp.media3.ads.InsertionMediaSourceFactory
import kotlin.jvm.internal.Ref

class DispatchFunction1(val target: Any, val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when(selector) {
        0 -> DebugOverlayDelegate.updateLiveEdge(target as DebugOverlayDelegate, p1 as Boolean)
        else -> InsertionMediaSourceFactory.onTrackerCreated(target as Ref.ObjectRef<*>, p1 as androidx.media3.exoplayer.hls.playlist.i)
    }
}
