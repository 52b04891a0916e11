/*
 * Ties the feature factory contract to the Magazine argument type.
 */
package com.evtetec.navigation

interface MagazineFragmentFactory : FeatureFragmentFactory<FragmentArguments.Magazine>
