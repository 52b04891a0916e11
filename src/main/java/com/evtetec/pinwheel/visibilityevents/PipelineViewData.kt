/*
 * A per-scroll snapshot that pairs a registration with its view's full and visible heights.
 */
package com.evtetec.pinwheel.visibilityevents

internal data class PipelineViewData(
        val data: RegisteredViewData,
        val height: Int,
        val visibleHeight: Int
)
