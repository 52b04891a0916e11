/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.LocationSettings, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface LocationSettingsNavigator : ActivityNavigator<ActivityArguments.LocationSettings>
