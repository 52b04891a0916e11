package com.evtetec.navigation

/**
 * Provides an entity layout fragment based on the given [FragmentArguments.EntityLayout].
 */
interface EntityLayoutFragmentFactory : FeatureFragmentFactory<FragmentArguments.EntityLayout>
