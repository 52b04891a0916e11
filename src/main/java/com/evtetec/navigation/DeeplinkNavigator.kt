/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.DeepLink, implementable as a lambda.
 */
package com.evtetec.navigation

public fun interface DeeplinkNavigator : ActivityNavigator<ActivityArguments.DeepLink>
