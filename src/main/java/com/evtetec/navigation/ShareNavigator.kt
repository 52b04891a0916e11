/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.Share, implementable as a lambda.
 */
package com.evtetec.navigation

public fun interface ShareNavigator : ActivityNavigator<ActivityArguments.Share>
