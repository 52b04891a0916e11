package com.evtetec.navigation

import androidx.fragment.app.Fragment

/**
 * Generic base for feature factories; each subtype fixes which arguments it accepts.
 */
interface FeatureFragmentFactory<T : FragmentArguments> {

    /**
     * Creates a new instance of this factory's [Fragment] class using [arguments] for construction.
     * @return a new [Fragment] instance.
     */
    fun create(arguments: T): Fragment
}
