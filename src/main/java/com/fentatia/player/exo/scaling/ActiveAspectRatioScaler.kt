package com.fentatia.player.exo.scaling

/**
 * Computes zoom factors between plain fit/fill scaling and an active aspect ratio region; every
 * invalid input yields 1.0, so callers can apply the result unconditionally.
 */
class ActiveAspectRatioScaler {
    /**
     * Get the fit scale (zoom) value which maps the simple fit view dimensions to the active aspect ratio dimensions.
     * @param videoAspectRatio aspect ratio of the video target with fit-to-view scaling type
     * @param viewAspectRatio aspect ratio of the view the video is in
     * @param activeAspectRatio target aspect ratio in the view, this can be bigger or smaller than the [viewAspectRatio]
     */
    fun getFitScale(videoAspectRatio: Float, viewAspectRatio: Float, activeAspectRatio: Float): Float {
        // Any non-positive ratio makes the divisions meaningless, so it returns the identity
        // scale.
        val inputs = listOf(videoAspectRatio, viewAspectRatio, activeAspectRatio)
        return when {
            // if the input data is invalid
            inputs.any { it <= 0.0f } -> NO_SCALE_TO_APPLY
            // Video is wider than the view (letterboxed) while the active area is wider still, so
            // fitting already covers the active area and no zoom is needed.
            viewAspectRatio < videoAspectRatio && activeAspectRatio > videoAspectRatio -> NO_SCALE_TO_APPLY
            // Mirror case: video is narrower than the view (pillarboxed) and the active area
            // narrower still, so again no zoom.
            viewAspectRatio > videoAspectRatio && activeAspectRatio < videoAspectRatio -> NO_SCALE_TO_APPLY
            else -> {
                // video zoomed to fit view
                val videoToViewRatio = videoAspectRatio.biggerDivBySmaller(viewAspectRatio)
                // NOTE this works since we pre eliminated the crop to crop and fill to fill from above
                // video zoomed to cover the active area
                val videoTo16x9Ratio = videoAspectRatio.biggerDivBySmaller(activeAspectRatio)
                // never zoom beyond what fits the view
                videoTo16x9Ratio.coerceAtMost(videoToViewRatio)
            }
        }
    }

    /**
     * Get the scale (zoom) value which maps the fill to view dimensions to the active aspect ratio dimensions.
     * @param videoAspectRatio aspect ratio of the video target with fill-to-view scaling type
     * @param viewAspectRatio aspect ratio of the view the video is in
     * @param activeAspectRatio target aspect ratio in the view, this can be bigger or smaller than the [viewAspectRatio]
     */
    fun getZoomScale(videoAspectRatio: Float, viewAspectRatio: Float, activeAspectRatio: Float): Float {
        val inputs = listOf(videoAspectRatio, viewAspectRatio, activeAspectRatio)
        // Example: video 2.0, view 1.78, active 1.5 gives max(1.5, 1.78) / min(1.5, 2.0) = 1.78 /
        // 1.5, about 1.19.
        return if (inputs.any { it <= 0.0f }) {
            NO_SCALE_TO_APPLY
        } else {
            // zoom video to fill view active area
            maxOf(activeAspectRatio, minOf(videoAspectRatio, viewAspectRatio)) /
                    minOf(activeAspectRatio, maxOf(videoAspectRatio, viewAspectRatio))
        }
    }

    /**
     * Always at least 1.0 for positive inputs; falls back to the identity scale on an empty list.
     */
    private fun List<Float>.biggerDivBySmaller(): Float {
        return this.maxOrNull()?.div(this.minOrNull() ?: return NO_SCALE_TO_APPLY) ?: NO_SCALE_TO_APPLY
    }

    private fun Float.biggerDivBySmaller(other: Float): Float {
        return listOf(this, other).biggerDivBySmaller()
    }

    private companion object {
        // multiplicative identity value for what it represents in the edge cases above
        const val NO_SCALE_TO_APPLY = 1.0f
    }
}
