package com.evtetec.navigation

/**
 * Provides an account host fragment based on the given [FragmentArguments.Account].
 */
interface AccountHostFragmentFactory :
    FeatureFragmentFactory<FragmentArguments.Account>
