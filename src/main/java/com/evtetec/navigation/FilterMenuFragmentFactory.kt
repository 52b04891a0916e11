package com.evtetec.navigation

/**
 * Provides a filter menu fragment based on the given [FragmentArguments.FilterMenu].
 */
interface FilterMenuFragmentFactory : FeatureFragmentFactory<FragmentArguments.FilterMenu>
