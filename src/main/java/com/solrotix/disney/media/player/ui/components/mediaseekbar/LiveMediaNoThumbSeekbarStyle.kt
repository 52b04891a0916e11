/*
 * Supplies a seek bar style for live media, with dimensions from SeekbarDefaults and colors from
 * seekBarColors with enabled set to true.
 */
package com.solrotix.disney.media.player.ui.components.mediaseekbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import com.solrotix.disney.media.player.ui.components.seekbar.models.MarkersParams
import com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarColors
import com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarDefaults

/**
 * Live style that draws ticks only, with the enabled colors and a custom thumb outline.
 */
internal data object LiveMediaNoThumbSeekbarStyle : MediaSeekBarStyle {

    /**
     * Render draws only SeekBarTicks from the markers params; the thumb shape and colors are
     * exposed through the getters instead.
     */
    @Composable
    override fun Render(params: MarkersParams) {
        SeekBarTicks(
            params = params,
        )
    }

    @Composable
    override fun getConfig() = SeekbarDefaults.createDefaultDimens()

    @Composable
    override fun getColors(): SeekbarColors = seekBarColors(enabled = true)

    @Composable
    override fun getShape(): Shape {
        return SeekBarThumbShape()
    }
}
