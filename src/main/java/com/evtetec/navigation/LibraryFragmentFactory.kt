/*
 * Ties the feature factory contract to the Library argument type.
 */
package com.evtetec.navigation

interface LibraryFragmentFactory : FeatureFragmentFactory<FragmentArguments.Library>
