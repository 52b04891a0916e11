/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.LibrarySeriesGroup, implementable as
 * a lambda.
 */
package com.evtetec.navigation

public fun interface LibrarySeriesGroupNavigator : ActivityNavigator<ActivityArguments.LibrarySeriesGroup>
