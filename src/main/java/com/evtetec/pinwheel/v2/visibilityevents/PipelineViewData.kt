/*
 * Pairs registered view data with its total height and its visible height.
 */
package com.evtetec.pinwheel.v2.visibilityevents

internal data class PipelineViewData(val data: RegisteredViewData, val height: Int, val visibleHeight: Int)
