/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.WeatherLocation, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface WeatherLocationNavigator : ActivityNavigator<ActivityArguments.WeatherLocation>
