/*
 * With classId 0 it returns a copy of the given TimelineViewState whose third property is the
 * target ImageBitmap. With any other classId it sends the given throwable as an ErrorEvent through
 * the target BrowserEngine's courier and returns Unit.
 */
package com.solrotix.disney.media.player.features.timeline

import androidx.compose.ui.graphics.ImageBitmap
import com.evtetec.courier.Courier
import com.evtetec.telx.event.ErrorEvent
import com.solrotix.fantasy.activity.browser.view.BrowserEngine

// Two unrelated single-argument callbacks sharing one class, selected by classId.
class TimelineActionHandler(val target: Any?, val classId: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // A target or value of the wrong type for the classId throws ClassCastException.
        when (classId) {
            0 -> {
                val thumbnail = target as ImageBitmap
                val updateState = value as TimelineViewState
                return updateState.copy(updateState.component1(), updateState.component2(), thumbnail)
            }
            else -> {
                val browserEngine = target as BrowserEngine
                val throwable = value as Throwable?
                val courier: Courier = browserEngine.analyticsActionManager
                // A null throwable throws NullPointerException here, before anything is sent.
                courier.send(ErrorEvent("Error during boot timing sequence", throwable!!))
                return Unit
            }
        }
    }
}
