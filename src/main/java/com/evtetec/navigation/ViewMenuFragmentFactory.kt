/*
 * Ties the feature factory contract to the ViewMenu argument type.
 */
package com.evtetec.navigation

interface ViewMenuFragmentFactory : FeatureFragmentFactory<FragmentArguments.ViewMenu>
