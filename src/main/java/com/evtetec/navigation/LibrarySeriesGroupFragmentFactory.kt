/*
 * Ties the feature factory contract to the LibrarySeriesGroup argument type.
 */
package com.evtetec.navigation

interface LibrarySeriesGroupFragmentFactory : FeatureFragmentFactory<FragmentArguments.LibrarySeriesGroup>
