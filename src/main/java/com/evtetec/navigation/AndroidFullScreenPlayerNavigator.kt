/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.AndroidFullScreenPlayer,
 * implementable as a lambda.
 */
package com.evtetec.navigation

public fun interface AndroidFullScreenPlayerNavigator : ActivityNavigator<ActivityArguments.AndroidFullScreenPlayer>
