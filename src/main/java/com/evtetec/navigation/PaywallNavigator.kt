/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.Paywall, implementable as a lambda.
 */
package com.evtetec.navigation

public fun interface PaywallNavigator : ActivityNavigator<ActivityArguments.Paywall>
