/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.LocationTracking, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface LocationTrackingNavigator : ActivityNavigator<ActivityArguments.LocationTracking>
