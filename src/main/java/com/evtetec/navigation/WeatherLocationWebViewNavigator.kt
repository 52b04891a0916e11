/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.WeatherLocationWebView,
 * implementable as a lambda.
 */
package com.evtetec.navigation

public fun interface WeatherLocationWebViewNavigator : ActivityNavigator<ActivityArguments.WeatherLocationWebView>
