package com.evtetec.navigation

/**
 * Provides a component feed fragment based on the given [FragmentArguments.ComponentFeed]
 */
interface ComponentFeedFragmentFactory : FeatureFragmentFactory<FragmentArguments.ComponentFeed>
