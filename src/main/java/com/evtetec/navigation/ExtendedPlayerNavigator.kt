/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.ExtendedPlayer, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface ExtendedPlayerNavigator : ActivityNavigator<ActivityArguments.ExtendedPlayer>
