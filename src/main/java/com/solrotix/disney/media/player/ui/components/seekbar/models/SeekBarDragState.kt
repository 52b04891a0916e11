package com.solrotix.disney.media.player.ui.components.seekbar.models

import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

/**
 * Captures the drag state of the SeekBar
 * @param seekBarDragHandler Handler invoked with the drag deltas of the SeekBar
 */
@Stable
class SeekBarDragState(private val seekBarDragHandler: (Float) -> Unit) : DraggableState {

    /**
     * Compose state, so readers recompose while a drag is running; set only around the
     * mutex-guarded block in drag.
     */
    val isDragging = mutableStateOf(false)

    private val dragScope =
        object : DragScope {
            override fun dragBy(pixels: Float) {
                seekBarDragHandler.invoke(pixels)
            }
        }

    private val dragMutex = MutatorMutex()

    /**
     * A delta dispatched outside a drag goes straight to the handler, as dragBy does inside one.
     */
    override fun dispatchRawDelta(delta: Float) {
        seekBarDragHandler.invoke(delta)
    }

    override suspend fun drag(dragPriority: MutatePriority, block: suspend DragScope.() -> Unit) {
        coroutineScope {
            isDragging.value = true
            // A higher-priority drag cancels a running one here; then the reset below is skipped,
            // because the cancellation is rethrown.
            dragMutex.mutateWith(dragScope, dragPriority, block)
            isDragging.value = false
        }
    }
}
