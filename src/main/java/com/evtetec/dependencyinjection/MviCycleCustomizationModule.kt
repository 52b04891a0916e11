/*
 * Holds the MviCycleOptions to use, defaulting to a fresh MviCycleOptions(); @MviScope sits on its
 * getter.
 */
package com.evtetec.dependencyinjection

import com.evtetec.mvi.MviCycleOptions
import com.evtetec.mvi.inject.MviScope

data class MviCycleCustomizationModule(
    @get:MviScope
    val mviCycleCustomization: MviCycleOptions = MviCycleOptions()
)
