/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.SeeAll, implementable as a lambda.
 */
package com.evtetec.navigation

public fun interface SeeAllNavigator : ActivityNavigator<ActivityArguments.SeeAll>
