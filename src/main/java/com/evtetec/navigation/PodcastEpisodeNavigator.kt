/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.PodcastEpisode, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface PodcastEpisodeNavigator : ActivityNavigator<ActivityArguments.PodcastEpisode>
