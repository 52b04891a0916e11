/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.Home, implementable as a lambda.
 */
package com.evtetec.navigation

public fun interface HomeNavigator : ActivityNavigator<ActivityArguments.Home>
