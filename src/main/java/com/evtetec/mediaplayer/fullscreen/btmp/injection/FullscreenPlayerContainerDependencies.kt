/*
 * Holds the parent courier and bread crumber that the player's modules read.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection

import com.evtetec.courier.Courier
import com.evtetec.mvi.viewmodel.BreadCrumber

class FullscreenPlayerContainerDependencies constructor(
    val courier: Courier,
    val breadCrumber: BreadCrumber
)
