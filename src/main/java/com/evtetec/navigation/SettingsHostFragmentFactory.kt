/*
 * Takes Settings arguments, which always include the up-navigation flag.
 */
package com.evtetec.navigation

interface SettingsHostFragmentFactory : FeatureFragmentFactory<FragmentArguments.Settings>
