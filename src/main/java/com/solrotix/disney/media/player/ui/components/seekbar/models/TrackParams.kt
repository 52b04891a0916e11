package com.solrotix.disney.media.player.ui.components.seekbar.models

/**
 * Holds track parameters for Seekbar
 *
 * @param colors: Colors for the interactive controls.
 * @param enabled: Flag marking the Seekbar controls as enabled or disabled.
 * @param trackPositionFractionStart Position Track Start Fraction
 * @param positionFractionEnd Position Track End Fraction
 * @param secondaryPositionFractionStart Secondary Position Track Start Fraction
 * @param secondaryPositionFractionEnd Secondary Position Track End Fraction
 * @param thumbPx The size of the thumb in pixels
 * @param trackHorizontalPaddingPx Horizontal padding of the Seekbar track
 * @param trackStrokeWidth Width of the Seekbar line
 */
internal data class TrackParams(
    val colors: SeekbarColors,
    val enabled: Boolean,
    val trackPositionFractionStart: Float,
    val positionFractionEnd: Float,
    val secondaryPositionFractionStart: Float?,
    val secondaryPositionFractionEnd: Float?,
    val thumbPx: Float,
    val trackHorizontalPaddingPx: Float,
    val trackStrokeWidth: Float,
)
