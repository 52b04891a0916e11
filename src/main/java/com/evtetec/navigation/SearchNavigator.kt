/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.Search, implementable as a lambda.
 */
package com.evtetec.navigation

public fun interface SearchNavigator : ActivityNavigator<ActivityArguments.Search>
