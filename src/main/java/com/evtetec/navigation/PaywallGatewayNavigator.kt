/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.PaywallGateway, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface PaywallGatewayNavigator : ActivityNavigator<ActivityArguments.PaywallGateway>
