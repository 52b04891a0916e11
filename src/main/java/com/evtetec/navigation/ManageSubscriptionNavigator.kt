/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.Subscription, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface ManageSubscriptionNavigator : ActivityNavigator<ActivityArguments.Subscription>
