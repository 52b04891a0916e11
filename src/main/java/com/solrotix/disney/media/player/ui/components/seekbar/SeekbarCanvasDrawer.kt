/*
 * Draws a seekbar from SeekBarUiState in three layers: a full-width track, an optional buffered
 * segment, then the played segment from progressStart to progress. The track is inset by
 * thumbRadius at both ends so the thumb never overhangs the canvas. In right-to-left layouts the
 * start and end points swap, so fractions grow leftward. Colors are read from their State objects
 * each time drawing runs.
 */
package com.solrotix.disney.media.player.ui.components.seekbar

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

import com.solrotix.disney.media.player.ui.components.seekbar.models.SeekBarUiState

internal class SeekbarCanvasDrawer(
    private val uiState: SeekBarUiState,
    private val trackColorState: State<Color>,
    private val progressColorState: State<Color>,
    private val bufferColorState: State<Color>,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        with(uiState) {
            val isRTL = drawScope.layoutDirection == LayoutDirection.Rtl
            val bufferEnd = bufferProgress
            val bufferBegin = bufferStart
            val seekBarStart = Offset(thumbRadius, drawScope.center.y)
            val seekBarEnd = Offset(drawScope.size.width - thumbRadius, drawScope.center.y)
            // Example: width 200 and thumbRadius 10 give x from 10 to 190. In RTL the start
            // becomes 190, so progress 0.25 maps to 190 + (10 - 190) * 0.25 = 145.
            val startOffset = if (isRTL) seekBarEnd else seekBarStart
            val endOffset = if (isRTL) seekBarStart else seekBarEnd
            //draw track
            drawScope.drawLine(
                color = trackColorState.value,
                start = startOffset,
                end = endOffset,
                strokeWidth = progressStrokeWidth,
            )
            //draw buffer progress
            if (bufferBegin != null && bufferEnd != null) {
                //offsets are the actual pixel positions (min: thumbRadius, max: width - thumbRadius)
                val bufferEndOffset = Offset(
                    x = startOffset.x + (endOffset.x - startOffset.x) * bufferEnd,
                    y = drawScope.center.y,
                )
                val bufferStartOffset = Offset(
                    x = startOffset.x + (endOffset.x - startOffset.x) * bufferBegin,
                    y = drawScope.center.y,
                )
                // The buffered range is first painted in the progress color and then drawn over
                // with the buffer color at the same width. With an opaque buffer color, only the
                // second line shows.
                drawScope.drawLine(
                    color = progressColorState.value,
                    start = bufferStartOffset,
                    end = bufferEndOffset,
                    strokeWidth = progressStrokeWidth,
                )
                drawScope.drawLine(
                    color = bufferColorState.value,
                    start = bufferStartOffset,
                    end = bufferEndOffset,
                    strokeWidth = progressStrokeWidth,
                )
            }
            //draw progress
            val progressOffset = Offset(
                x = startOffset.x +
                        (endOffset.x - startOffset.x) * progress,
                y = drawScope.center.y,
            )
            // progressStart lets the played segment begin partway along the track. With
            // progressStart 0, the segment starts at startOffset.
            val startSeparatorOffset = Offset(
                x = startOffset.x +
                        (endOffset.x - startOffset.x) * progressStart,
                y = drawScope.center.y,
            )
            drawScope.drawLine(
                color = progressColorState.value,
                start = startSeparatorOffset,
                end = progressOffset,
                strokeWidth = progressStrokeWidth,
            )
        }
    }
}
