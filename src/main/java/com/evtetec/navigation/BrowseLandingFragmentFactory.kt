package com.evtetec.navigation

/**
 * Provides a browse landing fragment based on the given [FragmentArguments.Search].
 */
interface BrowseLandingFragmentFactory : FeatureFragmentFactory<FragmentArguments.Search>
