/*
 * Renders the seekbar thumb as the content of an AnimatedVisibility block. It is a square Spacer
 * sized from ThumbParams that shows an unbounded ripple and hover feedback from the thumb's
 * interaction source. The ripple uses SeekbarDefaults.thumbRippleRadius, so it can spread beyond
 * the thumb. The thumb casts a shadow and is filled with the thumb color for its enabled state.
 */
package com.solrotix.disney.media.player.ui.components.seekbar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.indication
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarDefaults
import com.solrotix.disney.media.player.ui.components.seekbar.models.ThumbParams

internal class ThumbVisibilityContent(
    private val thumbState: ThumbParams,
    private val thumbWidth: Dp,
) {

    /**
     * The elevation reuses thumbWidth, so the shadow depth follows the thumb's width while the
     * thumb is enabled. When disabled, the elevation is 0.dp and no shadow is drawn.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val thumbSize = thumbState.thumbSize
        val interactionSource = thumbState.interactionSource
        val enabled = thumbState.enabled
        // Modifier order matters here. The ripple and hover handlers cover the full thumbSize box,
        // and the shadow is applied before the background, so it renders beneath the filled shape.
        Spacer(
            modifier = Modifier
                .size(
                    thumbSize,
                    thumbSize,
                )
                .indication(
                    interactionSource = interactionSource,
                    indication = ripple(
                        bounded = false,
                        radius = SeekbarDefaults.thumbRippleRadius,
                    ),
                )
                .hoverable(interactionSource = interactionSource)
                // shadow is only shown while the thumb is enabled
                .shadow(
                    elevation = if (enabled) thumbWidth else 0.dp,
                    shape = thumbState.shape,
                    clip = false,
                )
                .background(
                    color = thumbState.colors.thumbColor(enabled).value,
                    shape = thumbState.shape,
                ),
        )
    }
}
