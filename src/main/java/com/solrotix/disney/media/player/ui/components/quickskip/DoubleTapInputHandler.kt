/*
 * Turns taps in a pointer-input scope into the single-tap and double-tap callbacks. handle is a
 * member extension, so callers enter it with with(handler) inside pointerInput.
 */
package com.solrotix.disney.media.player.ui.components.quickskip

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal class DoubleTapInputHandler(
    private val onDoubleTap: () -> Unit,
    private val onSingleTap: () -> Unit,
) {

    suspend fun PointerInputScope.handle() {
        detectTapGestures(
            onDoubleTap = { onDoubleTap.invoke() },
            onTap = { onSingleTap.invoke() }
        )
    }
}
