@file:JvmName("FeatureFragmentFactoryKt")

package com.evtetec.navigation

import androidx.fragment.app.Fragment

/**
 * Creates a new instance of this factory's [Fragment] class using [arguments] provided.
 * @return a new [Fragment] instance.
 */
inline operator fun <T : FragmentArguments> FeatureFragmentFactory<T>.invoke(arguments: T) =
    create(arguments)
