/*
 * Ties the feature factory contract to the LibraryLayout argument type.
 */
package com.evtetec.navigation

interface LibraryLayoutFragmentFactory : FeatureFragmentFactory<FragmentArguments.LibraryLayout>
