/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.SeriesEntity, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface SeriesEntityNavigator : ActivityNavigator<ActivityArguments.SeriesEntity>
