/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.PodcastEntity, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface PodcastEntityNavigator : ActivityNavigator<ActivityArguments.PodcastEntity>
