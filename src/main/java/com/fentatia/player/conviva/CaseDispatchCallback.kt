/*
 * Adapts several unrelated one-argument actions to a single Function1. The selector fixed at
 * construction picks the action, and the stored target and the incoming argument are cast to the
 * types that action needs. Selectors 0 to 3 call static helpers, and every other value derives
 * session info from a video size event.
 */
package com.fentatia.player.conviva

import android.webkit.WebView
import com.fentatia.player.ads.state.InsertionState
import com.fentatia.player.exo.delegates.recovery.DecoderRecoveryDelegate
import com.evtetec.cuento.webapp.marketingprivacy.PrivacyBrain
import com.evtetec.dmp.PlaybackSessionEvent
import com.jalnovo.sdk.internal.eventedge.AcknowledgementsFinalized
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeManager
import com.solrotix.disney.media.player.analytics.AnalyticsSessionInfo

internal class CaseDispatchCallback<in T, out R>(
    @JvmField val target: Any,
    @JvmField val selector: Int,
) : Function1<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: T): R {
        // A target or argument of the wrong type throws ClassCastException, and the cast to R is
        // unchecked under erasure.
        return when (selector) {
            0 -> ConvivaBindings.handleInsertionSkipped(target as ConvivaBindings, p1 as InsertionState)
            1 -> DecoderRecoveryDelegate.resetOnNonRecoverableError(target as DecoderRecoveryDelegate, p1 as Throwable)
            2 -> PrivacyBrain.evaluateConsentScript(target as WebView, p1 as String)
            3 -> DefaultEventEdgeManager.handleFinalizedAcks(target as DefaultEventEdgeManager, p1 as AcknowledgementsFinalized)
            else -> {
                val videoSizeEvent = (target as PlaybackSessionEvent.VideoSizeEvent)
                val current = p1 as AnalyticsSessionInfo
                // Width 1920 and height 1080 give a copy whose widthHeight is "1920x1080".
                current.copy(widthHeight = "${videoSizeEvent.width}x${videoSizeEvent.height}")
            }
        } as R
    }
}
