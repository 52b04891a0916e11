package com.evtetec.navigation

/**
 * Provides a browse landing layout fragment based on the given [FragmentArguments.EntityLayout].
 */
interface BrowseLandingLayoutFragmentFactory : FeatureFragmentFactory<FragmentArguments.EntityLayout>
