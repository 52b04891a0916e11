/*
 * Carries the Courier and BreadCrumber supplied from outside the component, and
 * FullscreenDmpTelxModule republishes both as bindings.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection

import com.evtetec.courier.Courier
import com.evtetec.mvi.viewmodel.BreadCrumber

class FullscreenDmpContainerDependencies(
    val courier: Courier,
    val breadCrumber: BreadCrumber
)
