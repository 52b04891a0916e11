/*
 * Ties the feature factory contract to the SortMenu argument type.
 */
package com.evtetec.navigation

interface SortMenuFragmentFactory : FeatureFragmentFactory<FragmentArguments.SortMenu>
