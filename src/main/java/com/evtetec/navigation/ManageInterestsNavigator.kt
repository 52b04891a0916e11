/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.ManageInterests, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface ManageInterestsNavigator : ActivityNavigator<ActivityArguments.ManageInterests>
