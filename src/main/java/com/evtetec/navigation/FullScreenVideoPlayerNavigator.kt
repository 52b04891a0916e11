/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.FullScreenVideoPlayer, implementable
 * as a lambda.
 */
package com.evtetec.navigation

public fun interface FullScreenVideoPlayerNavigator : ActivityNavigator<ActivityArguments.FullScreenVideoPlayer>
