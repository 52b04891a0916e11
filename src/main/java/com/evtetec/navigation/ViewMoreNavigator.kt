/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.ViewMore, implementable as a lambda.
 */
package com.evtetec.navigation

public fun interface ViewMoreNavigator : ActivityNavigator<ActivityArguments.ViewMore>
