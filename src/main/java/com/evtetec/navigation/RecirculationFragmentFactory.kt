/*
 * Ties the feature factory contract to the Recirculation argument type.
 */
package com.evtetec.navigation

interface RecirculationFragmentFactory : FeatureFragmentFactory<FragmentArguments.Recirculation>
