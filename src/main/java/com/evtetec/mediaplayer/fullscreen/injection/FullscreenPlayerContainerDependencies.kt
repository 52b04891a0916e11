/*
 * Carries the Courier and BreadCrumber given to FullscreenPlayerDependencies.Builder from outside
 * the graph.
 */
package com.evtetec.mediaplayer.fullscreen.injection

import com.evtetec.courier.Courier
import com.evtetec.mvi.viewmodel.BreadCrumber

class FullscreenPlayerContainerDependencies(
    val courier: Courier,
    val breadCrumber: BreadCrumber
)
