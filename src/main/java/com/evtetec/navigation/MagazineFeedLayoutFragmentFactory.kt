/*
 * Takes EntityLayout arguments, a type shared with other layout factories.
 */
package com.evtetec.navigation

interface MagazineFeedLayoutFragmentFactory : FeatureFragmentFactory<FragmentArguments.EntityLayout>
