/*
 * Ties the feature factory contract to the LibraryHost argument type.
 */
package com.evtetec.navigation

interface LibraryHostFragmentFactory : FeatureFragmentFactory<FragmentArguments.LibraryHost>
