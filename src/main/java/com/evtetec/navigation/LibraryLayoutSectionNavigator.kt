/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.LibraryLayout, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface LibraryLayoutSectionNavigator : ActivityNavigator<ActivityArguments.LibraryLayout>
