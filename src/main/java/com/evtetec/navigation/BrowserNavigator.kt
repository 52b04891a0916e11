/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.Browser, implementable as a lambda.
 */
package com.evtetec.navigation

public fun interface BrowserNavigator : ActivityNavigator<ActivityArguments.Browser>
