/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.EntitySelection, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface EntitySelectionNavigator : ActivityNavigator<ActivityArguments.EntitySelection>
