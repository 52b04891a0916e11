/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.MarketingPrivacy, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface MarketingPrivacyNavigator : ActivityNavigator<ActivityArguments.MarketingPrivacy>
