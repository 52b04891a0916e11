/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.RadarWebView, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface RadarWebViewNavigator : ActivityNavigator<ActivityArguments.RadarWebView>
