/*
 * Maps one untyped argument by a kind chosen at construction, with no bound receiver. Kind 0
 * filters a buffer event, kind 1 answers any article viewer event with a no-op action, and any
 * other kind maps a string to its telemetry value.
 */
package com.fentatia.player.delegates

import com.fentatia.player.delegates.buffer.BufferEvent
import com.solrotix.articleviewer.ArticleViewerEvent
import com.solrotix.articleviewer.view.ArticleViewAction
import com.solrotix.fantasy.application.telemetry.mapOmnitureValue
import kotlin.jvm.functions.Function1

/** Shared function object without a bound receiver; [kind] selects the action. */
class BufferEventMappingDispatcher(
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> MediaStuckDelegate.filterBufferEvent(o as BufferEvent)
            1 -> {
                // The cast only checks the event type, and every event yields NoOp.
                o as ArticleViewerEvent
                ArticleViewAction.NoOp
            }
            else -> mapOmnitureValue(o as String)
        }
    }
}
