/*
 * Packs a receiver and a numeric selector into one Function1. invoke picks a static helper by
 * functionId and calls it with the receiver and the argument, each cast to the type that helper
 * expects. A receiver or argument of any other type makes the cast throw ClassCastException.
 */
package com.fentatia.player.delegates

import com.fentatia.player.ads.state.InsertionState
import com.fentatia.player.delegates.touch.PlayerTouchedDelegate
import com.evtetec.dmp.sgai.SGAIPlugin
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeConnectionManager
import com.jalnovo.sdk.internal.sockets.DefaultSocketClient
import java.lang.ref.WeakReference

public class IndexedFunction1Adapter public constructor(public val receiver: kotlin.Any?, public val functionId: kotlin.Int) : kotlin.Function1<kotlin.Any?, kotlin.Any?> {

    public override operator fun invoke(p1: kotlin.Any?): kotlin.Any? {
        // Ids 0 to 4 each go to a single helper and return whatever that helper returns.
        return when (functionId) {
            0 -> {
                PlaybackSessionDelegate.onHdmiDisconnectedAction(receiver as PlaybackSessionDelegate, p1 as kotlin.Boolean)
            }
            1 -> {
                PlayerTouchedDelegate.onInsertionPlayAd(receiver as PlayerTouchedDelegate, p1 as InsertionState)
            }
            2 -> {
                SGAIPlugin.handlePlaybackSessionReference(receiver as SGAIPlugin, p1 as WeakReference<*>)
            }
            3 -> {
                DefaultEventEdgeConnectionManager.setEnvelopeSubject(receiver as QueueReadyMessage, p1 as kotlin.String)
            }
            4 -> {
                DefaultSocketClient.sendQueuedMessage(receiver as DefaultSocketClient, p1 as kotlin.String)
            }
            else -> {
                // Every other id, negative ones included, lands here. The receiver and argument
                // are cast to the compose types, and the branch returns Unit.
                val animation = receiver as androidx.compose.animation.core.c
                (p1 as androidx.compose.ui.graphics.v1).t((animation.d() as kotlin.Number).toFloat())
                kotlin.Unit
            }
        }
    }
}
