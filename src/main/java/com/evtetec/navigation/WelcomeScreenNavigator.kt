/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.WelcomeScreen, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface WelcomeScreenNavigator : ActivityNavigator<ActivityArguments.WelcomeScreen>
