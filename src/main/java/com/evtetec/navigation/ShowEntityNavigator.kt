/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.ShowEntity, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface ShowEntityNavigator : ActivityNavigator<ActivityArguments.ShowEntity>
