/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.DisplayOption, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface DisplayOptionNavigator : ActivityNavigator<ActivityArguments.DisplayOption>
