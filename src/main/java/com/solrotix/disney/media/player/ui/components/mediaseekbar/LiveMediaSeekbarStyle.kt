package com.solrotix.disney.media.player.ui.components.mediaseekbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.shape.CircleShape
import com.solrotix.disney.media.player.ui.components.seekbar.models.MarkersParams
import com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarColors
import com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarDefaults

/**
 * Live style with tick markers and a round thumb. Unlike the no-thumb style, its colors are the
 * disabled ones (enabled false).
 */
internal data object LiveMediaSeekbarStyle : MediaSeekBarStyle {

    @Composable
    override fun Render(params: MarkersParams) {
        SeekBarTicks(
            params = params,
        )
    }

    @Composable
    override fun getConfig() = SeekbarDefaults.createDefaultDimens()

    @Composable
    override fun getColors(): SeekbarColors = seekBarColors(enabled = false)

    @Composable
    override fun getShape(): Shape {
        return CircleShape
    }
}
