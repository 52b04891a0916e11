/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.Entity, implementable as a lambda.
 */
package com.evtetec.navigation

public fun interface EntityNavigator : ActivityNavigator<ActivityArguments.Entity>
