/*
 * Returns true only when the event's type code is 2, its key code matches the constant b.e, and
 * the state has fewer than three zones; with three or more zones every event yields false.
 */
package com.solrotix.disney.media.player.features.multiview.ui

import android.view.KeyEvent
import androidx.compose.ui.input.key.b
import androidx.compose.ui.input.key.c
import androidx.compose.ui.input.key.d
import androidx.compose.ui.input.key.h
import com.solrotix.disney.media.player.features.multiview.MultiviewOverlayViewState

internal class KeyEventFilter(private val state: MultiviewOverlayViewState) : kotlin.Function1<c, kotlin.Boolean> {

    override operator fun invoke(keyEvent: c): kotlin.Boolean {
        val event: KeyEvent = keyEvent.a
        val isKeyDown = d.b(event) == 2
        val isMatchingKey = b.a(h.a(event.keyCode), b.e)
        return isKeyDown && isMatchingKey && state.zones.size < 3
    }
}
