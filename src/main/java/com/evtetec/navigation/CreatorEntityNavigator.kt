/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.CreatorEntity, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface CreatorEntityNavigator : ActivityNavigator<ActivityArguments.CreatorEntity>
