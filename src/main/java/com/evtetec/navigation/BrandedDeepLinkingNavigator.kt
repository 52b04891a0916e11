/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.BrandedDeepLinking, implementable as
 * a lambda.
 */
package com.evtetec.navigation

public fun interface BrandedDeepLinkingNavigator : ActivityNavigator<ActivityArguments.BrandedDeepLinking>
